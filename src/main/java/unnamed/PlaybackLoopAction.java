package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import de.telnevio.smopplayer.R;

/**
 * One action type for four callbacks, chosen by kind. What arg0 to arg3 hold depends on kind, as
 * the casts in invokeSuspend show.
 */
public final class PlaybackLoopAction implements Action {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Always kind 0, the size-animation case. Note that arg1 takes the height and arg2 the state.
     */
    public PlaybackLoopAction(Float width, SizeAnimationState sizeState, Float height, AnimationScope scope) {
        this.kind = 0;
        this.arg0 = width;
        this.arg2 = sizeState;
        this.arg1 = height;
        this.arg3 = scope;
    }

    @Override
    public final Object invokeSuspend() {
        int kind = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object obj = this.arg3;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        Object obj4 = this.arg0;
        switch (kind) {
            case 0:
                Float width = (Float) obj4;
                Float height = (Float) obj3;
                SizeAnimationState sizeState = (SizeAnimationState) obj2;
                AnimationScope scope = (AnimationScope) obj;
                // The animation restarts only when the target size changed, so repeated calls with
                // the same size leave the running one alone.
                if (!width.equals(sizeState.targetWidth) || !height.equals(sizeState.targetHeight)) {
                    sizeState.targetWidth = width;
                    sizeState.targetHeight = height;
                    sizeState.animation = new SizeAnimation(scope, ValueChecks.DEFAULT, width, height, null);
                    sizeState.visibility.state.setValue(Boolean.TRUE);
                    sizeState.settled = false;
                    sizeState.changed = true;
                }
                break;
            case 1:
                BrowserModel browserModel = (BrowserModel) obj4;
                SortField sortField = (SortField) obj3;
                MutableValue requestValue = (MutableValue) obj2;
                MutableValue itemsValue = (MutableValue) obj;
                Request request = (Request) requestValue.getValue();
                if (request != null) {
                    browserModel.sortBy(request, sortField);
                }
                // The request and items are reset whether or not a sort ran.
                requestValue.setValue(null);
                itemsValue.setValue(EmptyItems.INSTANCE);
                break;
            case 2:
                BrowserModel playlistModel = (BrowserModel) obj4;
                Playlist playlist = (Playlist) obj3;
                MutableValue trackValue = (MutableValue) obj2;
                MutableValue dialogValue = (MutableValue) obj;
                String str = playlist.id;
                String str2 = (String) trackValue.getValue();
                // trackValue is read before it is cleared below, so the task receives the value
                // that was entered.
                ScopeLauncher.launch(ScopeLauncher.scopeOf(playlistModel), null, null, new AddTrackTask(playlistModel, str, str2, null), 3);
                dialogValue.setValue(null);
                trackValue.setValue("");
                break;
            default:
                PopupState popupState = (PopupState) obj4;
                TrackerViewModel viewModel = (TrackerViewModel) obj3;
                Context context = (Context) obj2;
                MutableValue toastValue = (MutableValue) obj;
                popupState.setSelection(0);
                PlayerSettings playerSettings = viewModel.playerSettings;
                int iOrdinal = ((TrackerSettings) playerSettings.settings.source.getValue()).loopMode.ordinal();
                LoopMode loopMode;
                // Toggles between two modes: ordinal 0 becomes REPEAT and 1 becomes ONCE. Any
                // other ordinal reaches noBranchMatched and returns null.
                if (iOrdinal == 0) {
                    loopMode = LoopMode.REPEAT;
                } else {
                    if (iOrdinal != 1) {
                        Errors.noBranchMatched();
                        return null;
                    }
                    loopMode = LoopMode.ONCE;
                }
                // The mask 268435439 is 0x0FFFFFEF, every bit set except bit 4, matching loopMode
                // as the fifth argument. Only loopMode comes from here; the other fields come from
                // the current state.
                playerSettings.saveSettings(TrackerSettings.copy((TrackerSettings) playerSettings.settingsState.getValue(), 0, 0, null, null, loopMode, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, (char) 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, 268435439));
                PlaybackController playbackController = playerSettings.player;
                // saveSettings() sends no command, so the new loop mode is pushed to the player here.
                ModeChecks.checkLoopMode(loopMode);
                Bundle bundle = new Bundle();
                bundle.putString("playback_loop_mode", loopMode.name());
                playbackController.sendCustomCommand("tracker.set_playback_loop_mode", bundle);
                Toast toast = (Toast) toastValue.getValue();
                // Cancelling the previous toast stops rapid toggles from queuing one message per
                // tap.
                if (toast != null) {
                    toast.cancel();
                }
                // The mode is read back from settings after saveSettings, so the message shows the
                // stored value.
                String string = context.getString(R.string.message_loop_mode, new Object[]{((TrackerSettings) viewModel.playerSettings.settings.source.getValue()).loopMode});
                // 0 is Toast.LENGTH_SHORT.
                toastValue.setValue(Toast.makeText(context, string, 0));
                Toast toast2 = (Toast) toastValue.getValue();
                if (toast2 != null) {
                    toast2.show();
                }
                break;
        }
        return unit;
    }

    public PlaybackLoopAction(Object obj, Object obj2, Object obj3, MutableValue mutableValue, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = mutableValue;
    }
}
