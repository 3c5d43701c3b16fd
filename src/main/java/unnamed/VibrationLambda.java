/*
 * Restart callback that re-invokes SettingsUiKt.StepSlider with the captured level, tap handlers,
 * interaction source, flags and vibrator, using the composer it is given.
 */
package unnamed;

import android.os.Vibrator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VibrationLambda implements TwoArgTransform {
    public final Vibrator vibrator;
    public final int hapticCount;
    public final InteractionTracker interactionSource;
    public final int vibrationLevel;
    public final Function1 onTap;
    public final Function1 onLongTap;
    public final int flags;

    public VibrationLambda(int vibrationLevel, Function1 onTap, Function1 onLongTap,
                           InteractionTracker interactionSource, int flags, Vibrator vibrator, int hapticCount) {
        this.vibrationLevel = vibrationLevel;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.vibrator = vibrator;
        this.hapticCount = hapticCount;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        // Only the first argument is used, as the composer; p2 is ignored.
        UiComposer composer = (UiComposer) p1;
        // Bit 1 is added to the stored value before RecomposeFlags.updateChangedFlags turns it
        // into the changed argument for the restarted call.
        int updatedFlags = RecomposeFlags.updateChangedFlags(this.hapticCount | 1);
        SettingsUiKt.StepSlider(
                this.vibrationLevel, this.onTap, this.onLongTap,
                this.interactionSource, this.flags, this.vibrator,
                composer, updatedFlags);
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
