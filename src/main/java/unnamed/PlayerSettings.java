/*
 * Holds the tracker settings in a value flow, keeps a playback controller in step with them, and
 * writes them to shared preferences. The constructor loads the stored settings, exposes them
 * read-only through settings, and sends the controller one custom command for each of the five
 * playback values. saveSettings writes every settings field under its own preference key and
 * commits them all in one editor batch.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class PlayerSettings {
    public final PlaybackController player;
    public final SettingsRepository repository;
    /**
     * Writable flow kept inside this class; other code reads it through settings, which wraps this
     * same flow.
     */
    public final MutableValueFlow settingsState;
    /**
     * Read-only view over settingsState.
     */
    public final ReadOnlyValueFlow settings;

    public PlayerSettings(PlaybackController playbackController, SettingsRepository settingsRepository) {
        this.player = playbackController;
        this.repository = settingsRepository;
        // Stored settings seed the flow. The five playback values are then pushed to the player,
        // so it matches storage as soon as this object exists.
        MutableValueFlow initialState = StateFlows.create(settingsRepository.load());
        this.settingsState = initialState;
        this.settings = new ReadOnlyValueFlow(initialState);
        TrackerSettings initial = (TrackerSettings) initialState.getValue();
        Bundle bundle = new Bundle();
        // Each command carries one value in its own Bundle under the same key the preferences use,
        // e.g. stereo_separation.
        bundle.putInt("stereo_separation", initial.stereoSeparation);
        playbackController.sendCustomCommand("tracker.set_stereo_separation", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("buffer_duration", initial.bufferDuration);
        playbackController.sendCustomCommand("tracker.set_buffer_duration", bundle2);
        InterpolationMode interpolationMode = initial.interpolationMode;
        Bundle bundle3 = new Bundle();
        bundle3.putString("interpolation_mode", interpolationMode.name());
        playbackController.sendCustomCommand("tracker.set_interpolation_mode", bundle3);
        PlaybackMode playbackMode = initial.playbackMode;
        // Both modes pass through ModeChecks before they are sent by their enum name.
        ModeChecks.checkPlaybackMode(playbackMode);
        Bundle bundle4 = new Bundle();
        bundle4.putString("playback_mode", playbackMode.name());
        playbackController.sendCustomCommand("tracker.set_playback_mode", bundle4);
        LoopMode loopMode = initial.loopMode;
        ModeChecks.checkLoopMode(loopMode);
        Bundle bundle5 = new Bundle();
        bundle5.putString("playback_loop_mode", loopMode.name());
        playbackController.sendCustomCommand("tracker.set_playback_loop_mode", bundle5);
    }

    public final void saveSettings(TrackerSettings trackerSettings) {
        this.settingsState.compareAndSet(null, trackerSettings);
        // All writes go into one editor, so none of them is stored until apply at the end.
        SharedPreferences.Editor editor = this.repository.preferences.edit();
        editor.putInt("stereo_separation", trackerSettings.stereoSeparation);
        editor.putInt("buffer_duration", trackerSettings.bufferDuration);
        // Enums are stored by name(), so renaming a constant changes the text already saved under
        // its key.
        editor.putString("interpolation_mode", trackerSettings.interpolationMode.name());
        editor.putString("playback_mode", trackerSettings.playbackMode.name());
        editor.putString("playback_loop_mode", trackerSettings.loopMode.name());
        editor.putString("color_scheme", trackerSettings.colorScheme.name());
        // Colour fields are longs and are stored with putLong at their full width.
        editor.putLong("color_osc_background", trackerSettings.colorOscBackground);
        editor.putLong("color_osc_even", trackerSettings.colorOscEven);
        editor.putLong("color_osc_odd", trackerSettings.colorOscOdd);
        editor.putFloat("line_thickness", trackerSettings.lineThickness);
        editor.putString("line_type", trackerSettings.lineType.name());
        editor.putBoolean("osc_show_glow", trackerSettings.oscShowGlow);
        editor.putBoolean("osc_show_pan", trackerSettings.oscShowPan);
        editor.putBoolean("osc_show_grid", trackerSettings.oscShowGrid);
        editor.putBoolean("osc_show_aura", trackerSettings.oscShowAura);
        editor.putInt("track_zoom", trackerSettings.trackZoom);
        editor.putString("vu_meter_mode", trackerSettings.vuMeterMode.name());
        // The char is saved as a one-character string, since SharedPreferences has no char type.
        editor.putString("empty_char", String.valueOf(trackerSettings.emptyChar));
        editor.putLong("color_note", trackerSettings.colorNote);
        editor.putLong("color_sample", trackerSettings.colorSample);
        editor.putLong("color_effect", trackerSettings.colorEffect);
        editor.putLong("color_midline", trackerSettings.colorMidline);
        editor.putLong("color_midtext", trackerSettings.colorMidtext);
        editor.putLong("color_eq_low", trackerSettings.colorEqLow);
        editor.putLong("color_eq_middle", trackerSettings.colorEqMiddle);
        editor.putLong("color_eq_high", trackerSettings.colorEqHigh);
        editor.putString("browser_sort_field", trackerSettings.browserSortField.name());
        editor.putString("browser_sort_direction", trackerSettings.browserSortDirection.name());
        // apply saves in the background and reports no failure, unlike commit, which blocks and
        // returns a result.
        editor.apply();
    }
}
