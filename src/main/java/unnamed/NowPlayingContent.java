/*
 * Emits one of two panel parts into a composition, picked by kind in combine: a canvas of bars
 * built from the tracker state's per-channel levels, or a row of text buttons, one per channel,
 * that ask the player controller to toggle mute. Each branch opens and closes its own replace
 * group around its output. The bar geometry is derived from display metrics and from the width of
 * one monospace character, so that per-channel bars can be placed over the pattern's text columns.
 * Settings are read at every call, so a changed VU mode shows on the next composition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import de.telnevio.smopplayer.R;
import kotlin.Unit;

/**
 * The now-playing panel's slots of the pattern view: kind 0 the VU meter (as the settings' VU meter
 * mode says: off, a bar over each channel's column with its mute, or one master bar), kind 1 the
 * channels' mute buttons (a tap mutes the channel in the engine's decoder, another unmutes it).
 */
public final class NowPlayingContent implements TwoArgTransform {
    /** The characters of a channel's column in a pattern row (" C-4 01 v64 A0F") and of the row number. */
    private static final int CELL_CHARS = 15;
    private static final int ROW_NUMBER_CHARS = 2;

    /**
     * 0 selects the VU meter; every other value selects the mute buttons.
     */
    public final int kind;
    /**
     * levels and muted are read from the state on each combine, one entry per channel, so the bars
     * and buttons follow the arrays' current lengths.
     */
    public final TrackerState state;
    public final TrackerStyle style;
    public final TrackerSettings settings;
    public final PlayerController engine;

    public NowPlayingContent(int kind, TrackerState state, TrackerStyle style, TrackerSettings settings, PlayerController engine) {
        this.kind = kind;
        this.state = state;
        this.style = style;
        this.settings = settings;
        this.engine = engine;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        if (this.kind == 0) {
            vuMeter(composer);
        } else {
            muteButtons(composer);
        }
        return Unit.INSTANCE;
    }

    /**
     * With mode OFF the replace group is opened and closed with nothing in it, so no canvas is
     * laid out at all.
     */
    private void vuMeter(UiComposer composer) {
        VuMeterMode mode = this.settings.vuMeterMode;
        composer.startReplaceGroup(-873164802);
        if (mode != VuMeterMode.OFF) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Dp values scaled to pixels: at density 2.0 the height is 80 px, the stripe 20 px and
            // the step 4 px.
            float height = 40.0F * metrics.density;
            float stripe = 10.0F * metrics.density;
            float step = 2.0F * metrics.density;
            // The bars span the whole screen width in pixels, whatever width the panel itself is
            // given.
            float width = metrics.widthPixels;
            // A fixed colour first, then the settings' low, middle and high EQ colours.
            BarColors colors = new BarColors(ColorValues.fromArgb(0xFF9E9E9E), this.settings.colorEqLow, this.settings.colorEqMiddle,
                    this.settings.colorEqHigh);
            float[] levels = this.state.levels;
            WaveShapeEffect bars;
            if (mode == VuMeterMode.PER_CHANNEL) {
                // One column a channel, over the pattern's: the row number first, then each channel's cell.
                Paint paint = new Paint();
                paint.setTypeface(Typeface.MONOSPACE);
                // Uses the same monospace face and the style's text size, scaled by scaledDensity
                // so the user's font scale counts, so charWidth is one character of the pattern
                // text; in a monospace face "0" is as wide as any other character.
                paint.setTextSize(this.style.textSize * metrics.scaledDensity);
                float charWidth = paint.measureText("0");
                LevelValue[] values = new LevelValue[levels.length];
                for (int i = 0; i < levels.length; i++) {
                    values[i] = new LevelValue(levels[i]);
                }
                // With charWidth 20 px, each channel's column is 15 × 20 = 300 px and the first
                // starts 2 × 20 = 40 px in. The integer argument 2 × (height − stripe) / step,
                // truncated, is 2 × 60 / 4 = 30 at density 2, and the same at any density because
                // all three scale together.
                bars = new WaveShapeEffect(step, CELL_CHARS * charWidth, 0.0F, width, ROW_NUMBER_CHARS * charWidth, levels.length, stripe,
                        (int) (2 * (height - stripe) / step), this.state.muted, colors, new BarLevels(values), BarShape.VERTICAL);
            } else {
                // The master: the loudest channel, one bar across.
                float master = 0.0F;
                for (float level : levels) {
                    master = Math.max(master, level);
                }
                // One horizontal bar across the full width and height, with an empty mute array
                // because there are no channel columns.
                bars = new WaveShapeEffect(step, width, 0.0F, width, 0.0F, 1, height, 0, new boolean[0], colors,
                        new BarLevels(new LevelValue[]{new LevelValue(master)}), BarShape.HORIZONTAL);
            }
            // 40 dp, the same height the bar geometry above is computed from.
            Canvases.canvas(LayoutModifiers.height(LayoutModifiers.base, 40.0F), bars, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The row node is created on the first composition and reused afterwards; its measure policy
     * and modifier are set on every pass, and endNode closes it before the group ends.
     */
    private void muteButtons(UiComposer composer) {
        composer.startReplaceGroup(-873160031);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeProperties.constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, NodeProperties.measurePolicy, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, composer, 48));
        NodeUpdater.set(composer, NodeProperties.modifier, LayoutModifiers.base);
        boolean[] muted = this.state.muted;
        for (int channel = 0; channel < muted.length; channel++) {
            // A copy of the loop variable, because the lambda may capture only an effectively
            // final local.
            int index = channel;
            // Channels are shown 1-based: channel 0 is formatted with 1, channel 3 with 4.
            int label = muted[channel] ? R.string.player_channel_muted : R.string.player_channel;
            Buttons.textButton(StringResources.stringResourceFormatted(label, new Object[]{channel + 1}, composer), () -> {
                // This only tells the engine; the label changes when state.muted does and the
                // panel composes again.
                this.engine.toggleChannelMute(index);
                return Unit.INSTANCE;
            }, ModifierFactory.modifier, composer);
        }
        composer.endNode(true);
        composer.endReplaceGroup();
    }
}
