/*
 * Lazily yields the ids held in a BitsetState: every entry of belowIds first, then each set bit of
 * lowerBits as baseIndex plus bit, then each set bit of upperBits offset by a further 64.
 */
package unnamed

internal suspend fun SequenceScope<Long>.emitSetBits(state: BitsetState) {
    val tailBits = state.upperBits
    val baseIndex = state.baseIndex
    val headBits = state.lowerBits
    val ids = state.belowIds

    if (ids != null) {
        for (id in ids) yield(id)
    }

    if (headBits != 0L) {
        for (bit in 0 until 64) {
            // For example, lowerBits 5 with baseIndex 100 yields 100 and 102.
            if (headBits and (1L shl bit) != 0L) {
                yield(baseIndex + bit)
            }
        }
    }

    if (tailBits == 0L) return

    // The upper word covers the 64 ids that follow the lower word.
    for (bit in 0 until 64) {
        if (tailBits and (1L shl bit) != 0L) {
            yield(baseIndex + bit + 64L)
        }
    }
}
