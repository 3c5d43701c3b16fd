package unnamed;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/* Stand-in: Material3's Slider, renamed: a SeekBar over [start, end] in steps + 1 intervals; a move
   by the user reports the value of its position through onValueChange. */
public final class Sliders {
    private Sliders() {
    }

    /**
     * Ignores interactionSource, unlike Material3's Slider.
     */
    public static void slider(float value, Function1<? super Float, ?> onValueChange, Modifier modifier, float start, float end, int steps,
            InteractionTracker interactionSource, Composer composer) {
        SeekBar bar = composer.emitView(SeekBar.class, modifier == null ? ModifierFactory.modifier : modifier);
        // With steps 0 only start and end can be chosen, where Material3's Slider is continuous.
        int intervals = steps + 1;
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(intervals);
        bar.setProgress(Math.round((value - start) / (end - start) * intervals));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChange.invoke(start + (end - start) * progress / intervals);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
