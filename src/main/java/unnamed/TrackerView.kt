/*
 * Turns the engine's playing module into a snapshot the pattern view can draw, and carries the
 * drawing parameters beside it. TrackerState.of reads the current pattern and row. It cuts a
 * window of up to ROWS_AROUND rows each side out of the pattern and copies one cell per channel
 * for each row. It also takes the mute flags, fitted to the channel count, and one VU level per
 * channel. TrackerStyle rewrites cell text for display, while BarShape, BarColors and BarLevels
 * hold how the VU bars are laid out, coloured and filled.
 */
package unnamed

/**
 * What the pattern view shows of the module the engine plays: the order, pattern and row playing, the
 * pattern's rows around it (from firstRow, each a cell per channel), the channels' mutes and VU levels.
 */
class TrackerState(
    @JvmField val order: Int,
    @JvmField val pattern: Int,
    @JvmField val row: Int,
    @JvmField val firstRow: Int,
    @JvmField val rows: List<Array<PatternRowData>>,
    @JvmField val muted: BooleanArray,
    @JvmField val levels: FloatArray,
) {
    companion object {
        /** Rows shown before and after the playing row. */
        const val ROWS_AROUND = 4

        /** The state of the engine's module now; null when none is loaded. */
        @JvmStatic
        fun of(engine: PlayerController): TrackerState? {
            val module = engine.player?.module ?: return null
            val pattern = module.currentPattern
            val row = module.currentRow
            val channels = module.channelCount
            // The window is clamped at the top, so near the pattern's start fewer rows show: at
            // row 2, first is 0 and only two rows come before the playing one.
            val first = (row - ROWS_AROUND).coerceAtLeast(0)
            // With a 64-row pattern playing row 62, last is 63, so the list holds rows 58 to 63,
            // six instead of nine; a pattern reporting no rows makes last smaller than first and
            // the range empty.
            val last = (row + ROWS_AROUND).coerceAtMost(module.getPatternNumRows(pattern) - 1)
            // A row's list index is its row number less first, so the playing row sits at index
            // row - first; each inner array has exactly channelCount cells.
            val rows = (first..last).map { r -> Array(channels) { module.getPatternRow(pattern, r, it) } }
            // Without a mute state an empty array stands in, which leaves every channel unmuted
            // below.
            val mutes = (engine.channelMuteState.value as ChannelMuteState?)?.muted ?: BooleanArray(0)
            // Fits the flags to the channel count: missing flags count as unmuted and surplus ones
            // are dropped, so two stored flags on four channels keep flags 0 and 1 and give false
            // for 2 and 3.
            val muted = BooleanArray(channels) { it < mutes.size && mutes[it] }
            // The order comes from the module's song position; levels are read once here, so the
            // snapshot does not follow later changes.
            return TrackerState(module.currentSongPosition, pattern, row, first, rows, muted, FloatArray(channels) { module.getChannelVu(it) })
        }
    }
}

/** How the pattern view draws: its text size in sp (the settings' zoom of the base size) and the empty cell's character. */
class TrackerStyle(@JvmField val textSize: Int, @JvmField val emptyChar: Char) {
    /** A cell's field with each '.' (libopenmpt's empty mark) shown as the empty-cell character. */
    fun field(text: String): String = text.replace('.', emptyChar)
}

/** How VU bars are drawn: 0 one upright bar a channel, 1 one bar filled from the left. */
enum class BarShape { VERTICAL, HORIZONTAL }

/** The VU bars' colours: a muted (marked) channel's, and the EQ low, middle and high colours. */
class BarColors(@JvmField val marked: Long, @JvmField val low: Long, @JvmField val mid: Long, @JvmField val high: Long)

/** One VU level, 0 (silent) to 1. */
class LevelValue(val value: Float)

/** The VU levels of the bars drawn, one a channel (or one for the master). */
class BarLevels(@JvmField val levels: Array<LevelValue>)
