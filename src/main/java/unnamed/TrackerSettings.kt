/*
 * Holds every player and view setting as one immutable value whose defaults form the complete
 * CLASSIC setup. Kotlin code changes fields with the generated copy. Java code uses the companion
 * copy, which takes all 28 values plus a mask. Each colour is shifted left by 32, so 0xFF4466FFL
 * shl 32 is 0xFF4466FF00000000 with the low half zero. Note, sample and effect share one default,
 * and the two oscilloscope line colours share another.
 */
package unnamed

/**
 * The player's and the tracker view's settings, as SettingsRepository stores them. Colours are
 * packed colour values (ARGB in the upper 32 bits). The defaults are the CLASSIC theme's.
 */
data class TrackerSettings(
    @JvmField val stereoSeparation: Int = 100,
    @JvmField val bufferDuration: Int = 250,
    @JvmField val interpolationMode: InterpolationMode = InterpolationMode.SINC,
    @JvmField val playbackMode: PlaybackMode = PlaybackMode.NEXT,
    @JvmField val loopMode: LoopMode = LoopMode.ONCE,
    @JvmField val colorOscBackground: Long = 0xFF000000L shl 32,
    @JvmField val colorOscEven: Long = 0xFFFFDD00L shl 32,
    @JvmField val colorOscOdd: Long = 0xFFFFDD00L shl 32,
    @JvmField val lineThickness: Float = 2.0f,
    @JvmField val lineType: LineType = LineType.SOLID,
    @JvmField val oscShowGlow: Boolean = true,
    @JvmField val oscShowPan: Boolean = false,
    @JvmField val oscShowGrid: Boolean = true,
    @JvmField val oscShowAura: Boolean = false,
    @JvmField val trackZoom: Int = 100,
    @JvmField val vuMeterMode: VuMeterMode = VuMeterMode.PER_CHANNEL,
    @JvmField val emptyChar: Char = '-',
    @JvmField val colorNote: Long = 0xFF4466FFL shl 32,
    @JvmField val colorSample: Long = 0xFF4466FFL shl 32,
    @JvmField val colorEffect: Long = 0xFF4466FFL shl 32,
    @JvmField val colorMidline: Long = 0xAAC8C8C8L shl 32,
    @JvmField val colorMidtext: Long = 0xFF000000L shl 32,
    @JvmField val colorEqLow: Long = 0xDD2FE12FL shl 32,
    @JvmField val colorEqMiddle: Long = 0xDDFFFF33L shl 32,
    @JvmField val colorEqHigh: Long = 0xDDF44336L shl 32,
    @JvmField val colorScheme: ColorTheme = ColorTheme.CLASSIC,
    @JvmField val browserSortField: SortField = SortField.NAME,
    @JvmField val browserSortDirection: SortDirection = SortDirection.ASC,
) {
    // Bits 0 to 27 map to the 28 fields in constructor order, and higher mask bits are ignored.
    // Mask 0 builds the result entirely from the arguments. A mask with all 28 low bits set gives
    // a value equal to settings.
    companion object {
        /**
         * copy() for Java callers: bit i of mask set keeps field i (in constructor order) of
         * settings, a clear bit takes the argument given for it.
         */
        @JvmStatic
        fun copy(
            settings: TrackerSettings,
            stereoSeparation: Int,
            bufferDuration: Int,
            interpolationMode: InterpolationMode?,
            playbackMode: PlaybackMode?,
            loopMode: LoopMode?,
            colorOscBackground: Long,
            colorOscEven: Long,
            colorOscOdd: Long,
            lineThickness: Float,
            lineType: LineType?,
            oscShowGlow: Boolean,
            oscShowPan: Boolean,
            oscShowGrid: Boolean,
            oscShowAura: Boolean,
            trackZoom: Int,
            vuMeterMode: VuMeterMode?,
            emptyChar: Char,
            colorNote: Long,
            colorSample: Long,
            colorEffect: Long,
            colorMidline: Long,
            colorMidtext: Long,
            colorEqLow: Long,
            colorEqMiddle: Long,
            colorEqHigh: Long,
            colorScheme: ColorTheme?,
            browserSortField: SortField?,
            browserSortDirection: SortDirection?,
            mask: Int,
        ): TrackerSettings {
            // Infix and binds tighter than !=, so this tests (mask and (1 shl bit)) != 0. Mask 5
            // keeps fields 0 and 2, stereoSeparation and interpolationMode, and takes every other
            // field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            val s = settings
            // The arguments are positional, so each line must stay at its field's position in the
            // constructor, and a shifted Long or Boolean line still compiles. A nullable enum
            // argument may be null only when its bit is set, because a clear bit reaches !! and
            // throws NullPointerException. A new field needs a parameter, the next bit and a line
            // here at the matching position.
            return TrackerSettings(
                if (keep(0)) s.stereoSeparation else stereoSeparation,
                if (keep(1)) s.bufferDuration else bufferDuration,
                if (keep(2)) s.interpolationMode else interpolationMode!!,
                if (keep(3)) s.playbackMode else playbackMode!!,
                if (keep(4)) s.loopMode else loopMode!!,
                if (keep(5)) s.colorOscBackground else colorOscBackground,
                if (keep(6)) s.colorOscEven else colorOscEven,
                if (keep(7)) s.colorOscOdd else colorOscOdd,
                if (keep(8)) s.lineThickness else lineThickness,
                if (keep(9)) s.lineType else lineType!!,
                if (keep(10)) s.oscShowGlow else oscShowGlow,
                if (keep(11)) s.oscShowPan else oscShowPan,
                if (keep(12)) s.oscShowGrid else oscShowGrid,
                if (keep(13)) s.oscShowAura else oscShowAura,
                if (keep(14)) s.trackZoom else trackZoom,
                if (keep(15)) s.vuMeterMode else vuMeterMode!!,
                if (keep(16)) s.emptyChar else emptyChar,
                if (keep(17)) s.colorNote else colorNote,
                if (keep(18)) s.colorSample else colorSample,
                if (keep(19)) s.colorEffect else colorEffect,
                if (keep(20)) s.colorMidline else colorMidline,
                if (keep(21)) s.colorMidtext else colorMidtext,
                if (keep(22)) s.colorEqLow else colorEqLow,
                if (keep(23)) s.colorEqMiddle else colorEqMiddle,
                if (keep(24)) s.colorEqHigh else colorEqHigh,
                if (keep(25)) s.colorScheme else colorScheme!!,
                if (keep(26)) s.browserSortField else browserSortField!!,
                if (keep(27)) s.browserSortDirection else browserSortDirection!!,
            )
        }
    }
}
