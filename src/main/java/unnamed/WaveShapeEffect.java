/*
 * Draws one bar per index of the visible range into a ShadowPainter. An index set in visibleMask
 * gets a half-transparent rectangle in the marked color. Any other index gets a bar filled by its
 * level clamped to 0..1, either as a vertical gradient bar or as a horizontal fill over a faint
 * track, chosen by the BarShape ordinal. Positions and sizes are packed as two float bit patterns
 * in one long. Nothing is drawn when strokeWidth or size is zero, and the call returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class WaveShapeEffect implements Consumer {
    public final float strokeWidth;
    public final float size;
    public final float originX;
    public final float originY;
    public final float originZ;
    /**
     * Passed to visibleItemRange along with the origins and cell size.
     */
    public final int segments;
    public final float amplitude;
    /**
     * Halved with integer division and times strokeWidth, this gives the height of the vertical
     * bar area.
     */
    public final int steps;
    public final boolean[] visibleMask;
    public final BarColors colors;
    public final BarLevels points;
    public final BarShape shape;

    public WaveShapeEffect(float strokeWidth, float size, float originX, float originY, float originZ, int segments, float amplitude, int steps, boolean[] visibleMask, BarColors colors, BarLevels points, BarShape shape) {
        this.strokeWidth = strokeWidth;
        this.size = size;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.segments = segments;
        this.amplitude = amplitude;
        this.steps = steps;
        this.visibleMask = visibleMask;
        this.colors = colors;
        this.points = points;
        this.shape = shape;
    }

    @Override
    public final Object apply(Object obj) {
        ShadowPainter shadowPainter = (ShadowPainter) obj;
        shadowPainter.getClass();
        float stroke = this.strokeWidth;
        // A zero stroke or a zero cell width draws nothing, and Unit is still returned.
        if (stroke != 0.0f) {
            float cell = this.size;
            if (cell != 0.0f) {
                float originX = this.originX;
                float originY = this.originY;
                float originZ = this.originZ;
                IndexRange range = AppUtilsKt.visibleItemRange(originX, originY, originZ, cell, this.segments);
                // Bars are inset by 3 on each side, so cell 20 and amplitude 40 give a 14 by 34
                // track whose top-left is at (left + 3, 3).
                float barWidth = cell - 6.0f;
                float amplitude = this.amplitude;
                float barHeight = amplitude - 6.0f;
                // Integer division drops an odd step. Steps 5 with stroke 4 gives 40 + 2*4 = 48
                // when amplitude is 40.
                float peakY = amplitude + ((this.steps / 2) * stroke);
                int index = range.first;
                int lastIndex = range.last;
                // The range is inclusive, so an empty range (first past last) draws nothing.
                if (index <= lastIndex) {
                    while (true) {
                        // The left edge of an index is index*cell plus originZ. Index 2, cell 20
                        // and originZ -5 give 35.
                        float left = index * cell + originZ;
                        boolean marked;
                        // Indices outside visibleMask, including negative ones, count as not
                        // marked.
                        if (index >= 0) {
                            boolean[] mask = this.visibleMask;
                            if (index < mask.length) {
                                marked = mask[index];
                            } else {
                                marked = false;
                            }
                        } else {
                            marked = false;
                        }
                        BarColors colors = this.colors;
                        if (marked) {
                            long color = ColorValue.withAlpha(0.5f, colors.marked);
                            // Packs x into the high 32 bits and y into the low 32 bits, each as
                            // raw float bits.
                            long topLeft = ((long) Float.floatToRawIntBits(left + 3.0f) << 32) | (Float.floatToRawIntBits(3.0f) & 4294967295L);
                            long barSize = ((long) Float.floatToRawIntBits(barWidth) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L);
                            ShadowPainter.drawRectDefault(shadowPainter, color, topLeft, barSize, 120);
                        } else {
                            LevelValue[] levels = this.points.levels;
                            boolean hasLevel = index >= 0 && index < levels.length;
                            // An index with no level uses 0. Values are clamped, so 1.4 becomes 1
                            // and -0.2 becomes 0.
                            float fraction = MathUtil.clamp((hasLevel ? levels[index] : new LevelValue(0.0f)).getValue(), 0.0f, 1.0f);
                            int ordinal = this.shape.ordinal();
                            // Ordinal 0 draws a vertical bar and ordinal 1 a horizontal fill. Any
                            // other ordinal goes to Errors.noBranchMatched.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    Errors.noBranchMatched();
                                    return null;
                                }
                                // Horizontal shape: a full-width track in the low color at 0.12
                                // alpha, then a gradient fill from the left whose width is
                                // barWidth times the level.
                                long low = colors.low;
                                long high = colors.high;
                                long color = ColorValue.withAlpha(0.12f, low);
                                float barLeft = left + 3.0f;
                                long topLeft = ((long) Float.floatToRawIntBits(barLeft) << 32) | (Float.floatToRawIntBits(3.0f) & 4294967295L);
                                long barSize = ((long) Float.floatToRawIntBits(barWidth) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L);
                                ShadowPainter.drawRectDefault(shadowPainter, color, topLeft, barSize, 120);
                                float filled = barWidth * fraction;
                                // Fills of 0.5 or less are skipped. For example, barWidth 14 at
                                // level 0.5 fills 7.
                                if (filled > 0.5f) {
                                    ColorValue[] stops = new ColorValue[4];
                                    long lowAgain = colors.low;
                                    stops[0] = new ColorValue(lowAgain);
                                    long mid = colors.mid;
                                    stops[1] = new ColorValue(mid);
                                    stops[2] = new ColorValue(high);
                                    stops[3] = new ColorValue(high);
                                    // The gradient spans the whole track from barLeft to barLeft +
                                    // barWidth, so a partial fill shows only its low and mid
                                    // colors.
                                    ShadowPainter.drawBrushRectDefault(shadowPainter, Gradients.linear(UiHelpers.listOf(stops), barLeft, barLeft + barWidth, 8),
                                            ((long) Float.floatToRawIntBits(barLeft) << 32) | (Float.floatToRawIntBits(3.0f) & 4294967295L),
                                            ((long) Float.floatToRawIntBits(filled) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L), 0.0f, null, 120);
                                }
                            } else {
                                // Vertical shape: the fill grows up from peakY, with height (peakY
                                // - amplitude) times the level. Peak 48, amplitude 40 and level
                                // 0.5 give 4, drawn from y 44 to 48.
                                float filled = (peakY - amplitude) * fraction;
                                if (filled > 0.5f) {
                                    ColorValue[] stops = new ColorValue[4];
                                    long high = colors.high;
                                    stops[0] = new ColorValue(high);
                                    long highAgain = colors.high;
                                    stops[1] = new ColorValue(highAgain);
                                    long mid = colors.mid;
                                    stops[2] = new ColorValue(mid);
                                    long low = colors.low;
                                    stops[3] = new ColorValue(low);
                                    List list = UiHelpers.listOf(stops);
                                    // The gradient runs from y = amplitude to y = peakY, going
                                    // from high through mid to low.
                                    long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(amplitude) & 4294967295L);
                                    long end = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(peakY) & 4294967295L);
                                    GradientBrush brush = new GradientBrush(list, null, start, end);
                                    // The bar is one third of the cell wide and starts one third
                                    // in, so cell 21 draws 7 wide at left + 7.
                                    float width = cell / 3.0f;
                                    ShadowPainter.drawBrushRectDefault(shadowPainter, brush,
                                            ((long) Float.floatToRawIntBits(left + width) << 32) | (Float.floatToRawIntBits(peakY - filled) & 4294967295L),
                                            ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(filled) & 4294967295L), 0.0f, null, 120);
                                }
                            }
                        }
                        // The loop stops at lastIndex before incrementing, so a lastIndex of
                        // Integer.MAX_VALUE does not overflow the counter.
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
