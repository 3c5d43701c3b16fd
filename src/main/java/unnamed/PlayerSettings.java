package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Keeps tracker settings in an observable flow, saves them to shared preferences and forwards the
 * playback-related ones to the player as custom commands.
 */
public final class PlayerSettings {
    public final PlaybackController player;
    public final SettingsRepository repository;
    public final MutableValueFlow settingsState;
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
        int i = initial.stereoSeparation;
        Bundle bundle = new Bundle();
        bundle.putInt("stereo_separation", i);
        playbackController.sendCustomCommand("tracker.set_stereo_separation", bundle);
        int i2 = initial.bufferDuration;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("buffer_duration", i2);
        playbackController.sendCustomCommand("tracker.set_buffer_duration", bundle2);
        InterpolationMode interpolationMode = initial.interpolationMode;
        Bundle bundle3 = new Bundle();
        // Enums travel by name(), so renaming a constant changes what the player receives and
        // orphans values already saved in preferences.
        bundle3.putString("interpolation_mode", interpolationMode.name());
        playbackController.sendCustomCommand("tracker.set_interpolation_mode", bundle3);
        PlaybackMode playbackMode = initial.playbackMode;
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

    /**
     * Stores the new value and saves every field, but sends no command to the player. Callers that
     * change a playback value must send it themselves, as the loop-mode toggle does.
     */
    public final void saveSettings(TrackerSettings trackerSettings) {
        MutableValueFlow stateFlow = this.settingsState;
        stateFlow.getClass();
        stateFlow.compareAndSet(null, trackerSettings);
        SettingsRepository settingsRepository = this.repository;
        settingsRepository.getClass();
        SharedPreferences.Editor editorEdit = settingsRepository.preferences.edit();
        editorEdit.putInt("stereo_separation", trackerSettings.stereoSeparation);
        editorEdit.putInt("buffer_duration", trackerSettings.bufferDuration);
        editorEdit.putString("interpolation_mode", trackerSettings.interpolationMode.name());
        editorEdit.putString("playback_mode", trackerSettings.playbackMode.name());
        editorEdit.putString("playback_loop_mode", trackerSettings.loopMode.name());
        editorEdit.putString("color_scheme", trackerSettings.colorScheme.name());
        editorEdit.putLong("color_osc_background", trackerSettings.colorOscBackground);
        editorEdit.putLong("color_osc_even", trackerSettings.colorOscEven);
        editorEdit.putLong("color_osc_odd", trackerSettings.colorOscOdd);
        editorEdit.putFloat("line_thickness", trackerSettings.lineThickness);
        editorEdit.putString("line_type", trackerSettings.lineType.name());
        editorEdit.putBoolean("osc_show_glow", trackerSettings.oscShowGlow);
        editorEdit.putBoolean("osc_show_pan", trackerSettings.oscShowPan);
        editorEdit.putBoolean("osc_show_grid", trackerSettings.oscShowGrid);
        editorEdit.putBoolean("osc_show_aura", trackerSettings.oscShowAura);
        editorEdit.putInt("track_zoom", trackerSettings.trackZoom);
        editorEdit.putString("vu_meter_mode", trackerSettings.vuMeterMode.name());
        // The char is saved as a one-character string because SharedPreferences has no char type.
        editorEdit.putString("empty_char", String.valueOf(trackerSettings.emptyChar));
        editorEdit.putLong("color_note", trackerSettings.colorNote);
        editorEdit.putLong("color_sample", trackerSettings.colorSample);
        editorEdit.putLong("color_effect", trackerSettings.colorEffect);
        editorEdit.putLong("color_midline", trackerSettings.colorMidline);
        editorEdit.putLong("color_midtext", trackerSettings.colorMidtext);
        editorEdit.putLong("color_eq_low", trackerSettings.colorEqLow);
        editorEdit.putLong("color_eq_middle", trackerSettings.colorEqMiddle);
        editorEdit.putLong("color_eq_high", trackerSettings.colorEqHigh);
        editorEdit.putString("browser_sort_field", trackerSettings.browserSortField.name());
        editorEdit.putString("browser_sort_direction", trackerSettings.browserSortDirection.name());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editorEdit.apply();
    }
}
