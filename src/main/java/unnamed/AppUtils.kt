/*
 * Works out which cells of a uniform row fall within a visible span.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

/** An inclusive range of indexes; empty when last is below first. */
class IndexRange(@JvmField val first: Int, @JvmField val last: Int)

/**
 * The indexes of the cells (count of them, each cell wide, the first at originZ) that lie within
 * visibleStart..visibleEnd.
 */
fun visibleItemRange(visibleStart: Float, visibleEnd: Float, originZ: Float, cell: Float, count: Int): IndexRange {
    /**
     * Example: span 25..95, cell 10, origin 0 and 8 cells give first 2; last is ceil(9.5) - 1 = 9,
     * clamped to 7.
     */
    val first = floor((visibleStart - originZ) / cell).toInt().coerceAtLeast(0)
    val last = (ceil((visibleEnd - originZ) / cell).toInt() - 1).coerceAtMost(count - 1)
    return IndexRange(first, last)
}
