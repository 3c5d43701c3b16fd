/*
 * Deferred action in which a kind code selects one of four jobs over four untyped arguments:
 * retarget a size animation, apply a pending sort request, add a track to a playlist, or toggle
 * the loop mode. The first constructor fixes kind 0 and stores height in arg1 and sizeState in
 * arg2, matching the casts in invokeSuspend. Every path returns UnitValue.INSTANCE except the loop
 * toggle's unmatched-ordinal path, which returns null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import de.telnevio.smopplayer.R;

public final class PlaybackLoopAction implements Action {
    /**
     * Selects the invokeSuspend branch. The meaning and type of arg0 to arg3 depend entirely on
     * it, so a mismatched kind fails at the casts.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PlaybackLoopAction(Float width, SizeAnimationState sizeState, Float height, AnimationScope scope) {
        this.kind = 0;
        this.arg0 = width;
        this.arg2 = sizeState;
        this.arg1 = height;
        this.arg3 = scope;
    }

    @Override
    public final Object invokeSuspend() {
        switch (this.kind) {
            case 0:
                Float width = (Float) this.arg0;
                Float height = (Float) this.arg1;
                SizeAnimationState sizeState = (SizeAnimationState) this.arg2;
                AnimationScope scope = (AnimationScope) this.arg3;
                // Only a changed width or height starts a new animation. Float.equals compares
                // bits, so NaN matches NaN, while 0.0f and -0.0f count as different targets.
                if (!width.equals(sizeState.targetWidth) || !height.equals(sizeState.targetHeight)) {
                    sizeState.targetWidth = width;
                    sizeState.targetHeight = height;
                    sizeState.animation = new SizeAnimation(scope, ValueChecks.DEFAULT, width, height, null);
                    // All three flags are set together, so the state reads as visible, not settled
                    // and changed for the new animation.
                    sizeState.visibility.state.setValue(Boolean.TRUE);
                    sizeState.settled = false;
                    sizeState.changed = true;
                }
                break;
            case 1:
                BrowserModel browserModel = (BrowserModel) this.arg0;
                SortField sortField = (SortField) this.arg1;
                MutableValue requestValue = (MutableValue) this.arg2;
                MutableValue itemsValue = (MutableValue) this.arg3;
                Request request = (Request) requestValue.getValue();
                // A missing request skips the sort, but the request and item values are still
                // reset below.
                if (request != null) {
                    browserModel.sortBy(request, sortField);
                }
                requestValue.setValue(null);
                itemsValue.setValue(EmptyItems.INSTANCE);
                break;
            case 2:
                BrowserModel playlistModel = (BrowserModel) this.arg0;
                Playlist playlist = (Playlist) this.arg1;
                MutableValue trackValue = (MutableValue) this.arg2;
                MutableValue dialogValue = (MutableValue) this.arg3;
                // The track name is read here, before trackValue is reset to empty below, so the
                // task receives the text that was entered.
                ScopeLauncher.launch(ScopeLauncher.scopeOf(playlistModel), null, null, new AddTrackTask(playlistModel, playlist.id, (String) trackValue.getValue(), null), 3);
                dialogValue.setValue(null);
                trackValue.setValue("");
                break;
            default:
                PopupState popupState = (PopupState) this.arg0;
                TrackerViewModel viewModel = (TrackerViewModel) this.arg1;
                Context context = (Context) this.arg2;
                MutableValue toastValue = (MutableValue) this.arg3;
                // The popup selection goes back to 0 before the mode changes.
                popupState.setSelection(0);
                PlayerSettings playerSettings = viewModel.playerSettings;
                int ordinal = ((TrackerSettings) playerSettings.settings.source.getValue()).loopMode.ordinal();
                LoopMode loopMode;
                // Toggles between two modes: ordinal 0 becomes REPEAT and 1 becomes ONCE. Any
                // other ordinal reaches noBranchMatched and returns null.
                if (ordinal == 0) {
                    loopMode = LoopMode.REPEAT;
                } else {
                    if (ordinal != 1) {
                        Errors.noBranchMatched();
                        return null;
                    }
                    loopMode = LoopMode.ONCE;
                }
                // Copies the current settings from the state flow with only the loop mode
                // replaced, then hands the copy to saveSettings.
                playerSettings.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings.settingsState.getValue(), 0, 0, null, null, loopMode, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, (char) 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, 268435439));
                PlaybackController playbackController = playerSettings.player;
                // saveSettings() sends no command, so the new loop mode is pushed to the player here.
                ModeChecks.checkLoopMode(loopMode);
                Bundle bundle = new Bundle();
                bundle.putString("playback_loop_mode", loopMode.name());
                playbackController.sendCustomCommand("tracker.set_playback_loop_mode", bundle);
                // The previous toast is cancelled before a new one replaces it in toastValue, so
                // messages from repeated taps do not pile up.
                Toast toast = (Toast) toastValue.getValue();
                if (toast != null) {
                    toast.cancel();
                }
                // The mode is read back from settings after saveSettings, so the message shows the
                // stored value.
                String string = context.getString(R.string.message_loop_mode, new Object[]{((TrackerSettings) viewModel.playerSettings.settings.source.getValue()).loopMode});
                toastValue.setValue(Toast.makeText(context, string, Toast.LENGTH_SHORT));
                // The toast is read back from toastValue, so the one shown is the one stored there
                // for the next call to cancel.
                Toast toast2 = (Toast) toastValue.getValue();
                if (toast2 != null) {
                    toast2.show();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }

    public PlaybackLoopAction(Object arg0, Object arg1, Object arg2, MutableValue arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
