/*
 * Builds a TrackerSettings by reading each key from shared preferences, with the value of a
 * default-constructed TrackerSettings as the fallback. Enums are stored as constant names and
 * parsed by enumValue. The empty-cell character is stored as a string of which only the first char
 * counts. The constructor arguments are positional, so their order must stay in step with
 * TrackerSettings' constructor.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads the tracker settings from shared preferences; PlayerSettings.update writes them under the
 * same keys. A missing key, or a stored name no constant has any more, reads as the default.
 */
public final class SettingsRepository {
    /**
     * The preferences file's name, for whoever opens it; the constructor takes an already opened
     * instance.
     */
    public static final String PREFERENCES_NAME = "tracker_settings";

    public final SharedPreferences preferences;

    public SettingsRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final TrackerSettings load() {
        SharedPreferences p = this.preferences;
        // A fresh TrackerSettings supplies every default, so the fallbacks always equal the
        // class's own defaults.
        TrackerSettings d = new TrackerSettings();
        // Null or empty reads as the default, and "ab" reads as 'a'.
        String emptyChar = p.getString("empty_char", null);
        // Each getter's type must match how the key was written: SharedPreferences throws
        // ClassCastException when, for example, getInt meets a key stored as a long.
        return new TrackerSettings(
                p.getInt("stereo_separation", d.stereoSeparation),
                p.getInt("buffer_duration", d.bufferDuration),
                enumValue(p, "interpolation_mode", d.interpolationMode),
                enumValue(p, "playback_mode", d.playbackMode),
                enumValue(p, "playback_loop_mode", d.loopMode),
                p.getLong("color_osc_background", d.colorOscBackground),
                p.getLong("color_osc_even", d.colorOscEven),
                p.getLong("color_osc_odd", d.colorOscOdd),
                p.getFloat("line_thickness", d.lineThickness),
                enumValue(p, "line_type", d.lineType),
                p.getBoolean("osc_show_glow", d.oscShowGlow),
                p.getBoolean("osc_show_pan", d.oscShowPan),
                p.getBoolean("osc_show_grid", d.oscShowGrid),
                p.getBoolean("osc_show_aura", d.oscShowAura),
                p.getInt("track_zoom", d.trackZoom),
                enumValue(p, "vu_meter_mode", d.vuMeterMode),
                emptyChar == null || emptyChar.isEmpty() ? d.emptyChar : emptyChar.charAt(0),
                p.getLong("color_note", d.colorNote),
                p.getLong("color_sample", d.colorSample),
                p.getLong("color_effect", d.colorEffect),
                p.getLong("color_midline", d.colorMidline),
                p.getLong("color_midtext", d.colorMidtext),
                p.getLong("color_eq_low", d.colorEqLow),
                p.getLong("color_eq_middle", d.colorEqMiddle),
                p.getLong("color_eq_high", d.colorEqHigh),
                enumValue(p, "color_scheme", d.colorScheme),
                enumValue(p, "browser_sort_field", d.browserSortField),
                enumValue(p, "browser_sort_direction", d.browserSortDirection));
    }

    /**
     * getDeclaringClass gives the enum type even for constants with their own bodies, so valueOf
     * searches the right class.
     */
    private static <E extends Enum<E>> E enumValue(SharedPreferences preferences, String key, E defaultValue) {
        String name = preferences.getString(key, null);
        if (name == null) {
            return defaultValue;
        }
        try {
            // Names match exactly and case-sensitively: "per_channel" does not find PER_CHANNEL
            // and falls back to the default.
            return Enum.valueOf(defaultValue.getDeclaringClass(), name);
        } catch (IllegalArgumentException unknown) {
            return defaultValue;
        }
    }
}
