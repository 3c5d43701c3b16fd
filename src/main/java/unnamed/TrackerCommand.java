package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TrackerCommand extends BoundReference implements Consumer {
    public final int caseId;

    public TrackerCommand(int arity, Object receiver, Class owner, String name, String descriptor, int access, int flags, int caseId) {
        super(arity, receiver, owner, name, descriptor, access, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                boolean isWifi = (Boolean) p;
                InteractionNode preferences = (InteractionNode) this.receiver;
                SlotMap states = preferences.pendingPresses;
                if (isWifi) {
                    preferences.activate();
                } else {
                    if (preferences.interactionSource != null) {
                        Object[] preferenceArray = states.values;
                        long[] metadata = states.metadata;
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long slot = metadata[i];
                                boolean allEmpty = (((~slot) << 7) & slot & -9187201950435737472L) == -9187201950435737472L;
                                boolean hasFull = !allEmpty;
                                if (hasFull) {
                                    // 8 slots per group, fewer in the last group
                                    int bitShift = 8 - ((~(i - length)) >>> 31);
                                    for (int j = 0; j < bitShift; j++) {
                                        if ((slot & 255) < 128) {
                                            PressEvent selection = (PressEvent) preferenceArray[(i << 3) + j];
                                            SettingsUiKt.createDeferredWithDefaults(preferences.getScope(), null, null, new InteractionTask(preferences, selection, null, 0), 3);
                                        }
                                        slot = slot >> 8;
                                    }
                                    if (bitShift != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                        PressEvent selectedPreference = preferences.currentPress;
                        if (selectedPreference != null) {
                            SettingsUiKt.createDeferredWithDefaults(preferences.getScope(), null, null, new InteractionTask(preferences, selectedPreference, null, 1), 3);
                        }
                    }
                    states.clear();
                    preferences.currentPress = null;
                    preferences.deactivate();
                }
                return unit;
            case 1:
                SourceEntry request = (SourceEntry) p;
                request.getClass();
                ((SearchViewModel) this.receiver).applyFilter(request);
                return unit;
            case 2:
                SourceEntry request2 = (SourceEntry) p;
                request2.getClass();
                ((SearchViewModel) this.receiver).applyAction(request2);
                return unit;
            case 3:
                SourceEntry request3 = (SourceEntry) p;
                request3.getClass();
                ((SearchViewModel) this.receiver).applyFilter(request3);
                return unit;
            case 4:
                SourceEntry request4 = (SourceEntry) p;
                request4.getClass();
                ((SearchViewModel) this.receiver).applyAction(request4);
                return unit;
            case 5:
                SourceEntry request5 = (SourceEntry) p;
                request5.getClass();
                ((SearchViewModel) this.receiver).applyFilter(request5);
                return unit;
            case 6:
                SourceEntry request6 = (SourceEntry) p;
                request6.getClass();
                ((SearchViewModel) this.receiver).applyAction(request6);
                return unit;
            case 7:
                String query = (String) p;
                query.getClass();
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                StateCell state = searchViewModel.getQueryState();
                state.getClass();
                state.updateState(null, query);
                return unit;
            case 8:
                Continuation continuation = (Continuation) p;
                return ((SuspendTask) this.receiver).execute(continuation);
            case 9:
                Continuation continuation2 = (Continuation) p;
                return ((SuspendTask) this.receiver).execute(continuation2);
            case 10:
                int bufferMs = ((Number) p).intValue();
                PlayerSettings playerSettings = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings.settingsState.getValue(), 0, bufferMs, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435453));
                PlaybackController currentController = playerSettings.player;
                currentController.getClass();
                Bundle bufferBundle = new Bundle();
                bufferBundle.putInt("buffer_duration", bufferMs);
                currentController.sendCustomCommand("tracker.set_buffer_duration", bufferBundle);
                return unit;
            case 11:
                long cacheSize = ((PackedLong) p).value;
                PlayerSettings playerSettings2 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings2.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings2.settingsState.getValue(), 0, 0, null, null, null, 0, cacheSize, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435391));
                return unit;
            case 12:
                long cacheSize2 = ((PackedLong) p).value;
                PlayerSettings playerSettings3 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings3.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings3.settingsState.getValue(), 0, 0, null, null, null, 0, 0, cacheSize2, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435327));
                return unit;
            case 13:
                long cacheSize3 = ((PackedLong) p).value;
                PlayerSettings playerSettings4 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings4.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings4.settingsState.getValue(), 0, 0, null, null, null, cacheSize3, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435423));
                return unit;
            case 14:
                long cacheSize4 = ((PackedLong) p).value;
                PlayerSettings playerSettings5 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings5.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings5.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', cacheSize4, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268304383));
                return unit;
            case 15:
                long cacheSize5 = ((PackedLong) p).value;
                PlayerSettings playerSettings6 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings6.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings6.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, cacheSize5, 0, 0, 0, 0, 0, 0, null, null, null, 268173311));
                return unit;
            case 16:
                long cacheSize6 = ((PackedLong) p).value;
                PlayerSettings playerSettings7 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings7.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings7.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, cacheSize6, 0, 0, 0, 0, 0, null, null, null, 267911167));
                return unit;
            case 17:
                long cacheSize7 = ((PackedLong) p).value;
                PlayerSettings playerSettings8 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings8.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings8.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, cacheSize7, 0, 0, 0, 0, null, null, null, 267386879));
                return unit;
            case 18:
                long cacheSize8 = ((PackedLong) p).value;
                PlayerSettings playerSettings9 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings9.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings9.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, cacheSize8, 0, 0, 0, null, null, null, 266338303));
                return unit;
            case 19:
                long cacheSize9 = ((PackedLong) p).value;
                PlayerSettings playerSettings10 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings10.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings10.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, cacheSize9, 0, 0, null, null, null, 264241151));
                return unit;
            case 20:
                long cacheSize10 = ((PackedLong) p).value;
                PlayerSettings playerSettings11 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings11.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings11.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, cacheSize10, 0, null, null, null, 260046847));
                return unit;
            case 21:
                long volumeKeyStep = ((PackedLong) p).value;
                PlayerSettings playerSettings12 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings12.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings12.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, volumeKeyStep, null, null, null, 251658239));
                return unit;
            case 22:
                float cacheWindowMinutes = ((Number) p).floatValue();
                PlayerSettings playerSettings13 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings13.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings13.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, cacheWindowMinutes, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435199));
                return unit;
            case 23:
                LineType displaySettings = (LineType) p;
                displaySettings.getClass();
                SettingsScreenModel screenModel = (SettingsScreenModel) this.receiver;
                screenModel.getClass();
                PlayerSettings settings = screenModel.playerSettings;
                settings.getClass();
                settings.saveSettings(TrackerSettings.copy((TrackerSettings) settings.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, displaySettings, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268434943));
                return unit;
            case 24:
                boolean enableLoop = ((Boolean) p).booleanValue();
                PlayerSettings playerSettings14 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings14.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings14.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, enableLoop, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268427263));
                return unit;
            case 25:
                boolean enableStereo = ((Boolean) p).booleanValue();
                PlayerSettings playerSettings15 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings15.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings15.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, enableStereo, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268434431));
                return unit;
            case 26:
                boolean mute = ((Boolean) p).booleanValue();
                PlayerSettings playerSettings16 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings16.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings16.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, mute, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268431359));
                return unit;
            case 27:
                boolean flag = ((Boolean) p).booleanValue();
                PlayerSettings playerSettings17 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings17.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings17.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, flag, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268433407));
                return unit;
            case 28:
                int stereoSeparation = ((Number) p).intValue();
                PlayerSettings playerSettings18 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings18.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings18.settingsState.getValue(), stereoSeparation, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, 0, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268435454));
                PlaybackController currentController2 = playerSettings18.player;
                currentController2.getClass();
                Bundle stereoBundle = new Bundle();
                stereoBundle.putInt("stereo_separation", stereoSeparation);
                currentController2.sendCustomCommand("tracker.set_stereo_separation", stereoBundle);
                return unit;
            default:
                int amigaFilterMode = ((Number) p).intValue();
                PlayerSettings playerSettings19 = ((SettingsScreenModel) this.receiver).playerSettings;
                playerSettings19.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings19.settingsState.getValue(), 0, 0, null, null, null, 0, 0, 0, 0.0f, null, false, false, false, false, amigaFilterMode, null, '\u0000', 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 268419071));
                return unit;
        }
    }
}
