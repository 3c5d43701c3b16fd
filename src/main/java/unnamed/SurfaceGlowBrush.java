/*
 * Draw-cache callback that lays out a glowing surface. From the DrawCacheScope size and the
 * SurfaceGlowParams it derives insets, a vertical center and a radius. In dark theme it darkens
 * the base color, then picks an accent from the color's dominant channel and builds an optional
 * vertical glow gradient. All of this, plus the constructor's stops, brushes, colors, shape, label
 * and text style, goes into one GlowDrawState. A DrawLambda wrapping that state is passed to
 * scope.buildDraw. Fields never change after construction, while every invoke recomputes the
 * geometry from the current size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class SurfaceGlowBrush implements Function1<Object, Object> {
    public final BrushSpec startBrush;

    public final float angle;

    public final String label;

    public final ArrayList colors;

    public final boolean isDarkTheme;

    public final SurfaceGlowParams params;

    public final float[] stops;

    public final BrushSpec endBrush;

    public final nd3 textStyle;

    public final OutlineShape shape;

    public final long baseColor;

    public SurfaceGlowBrush(SurfaceGlowParams params, boolean isDarkTheme, long baseColor, float[] stops,
                            float angle, BrushSpec startBrush, BrushSpec endBrush, ArrayList colors,
                            OutlineShape shape, String label, nd3 textStyle) {
        this.params = params;
        this.isDarkTheme = isDarkTheme;
        this.baseColor = baseColor;
        this.stops = stops;
        this.angle = angle;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.colors = colors;
        this.shape = shape;
        this.label = label;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawCacheScope scope = (DrawCacheScope) p1;
        SurfaceGlowParams params = this.params;
        boolean inset = params.inset;
        boolean pressed = params.pressed;
        boolean selected = params.selected;
        boolean glowing = params.glowing;
        GlowStyle style = params.style;
        float progress = params.progress;
        float topInset;
        if (inset) {
            topInset = scope.density() * 4.0F;
        } else {
            topInset = 0.0F;
        }
        float bottomInset;
        if (inset) {
            bottomInset = scope.density() * 4.0F;
        } else {
            bottomInset = 0.0F;
        }
        // Insets apply only when params.inset is set. With density 2, top and bottom are 8 each
        // and the total is 2*2 + 16 = 20.
        float totalInset = inset ? scope.density() * 2.0F + (topInset + bottomInset) : 0.0F;
        // The low 32 bits of the packed size hold the height as float bits, so available is the
        // height less the total inset. For example, height 100 with no inset gives center 50 and
        // radius 42.
        float available = Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)) - totalInset;
        float center = available * 0.5F;
        float radius = available * 0.42F;
        boolean isDarkTheme = this.isDarkTheme;
        long color = this.baseColor;
        if (isDarkTheme) {
            // darken the base color while keeping its alpha
            float factor = MathHelpers.clamp(0.35F, 0.0F, 1.0F);
            color = hm.fromComponents(ColorValue.red(color) * factor, ColorValue.green(color) * factor,
                    factor * ColorValue.blue(color), ColorValue.alpha(color), ColorSpaceSet.STANDARD);
        }
        // accent picked from the dominant channel of the base color
        long accent = ColorValue.green(color) >= ColorValue.red(color) && ColorValue.green(color) >= ColorValue.blue(color)
                ? ColorValues.fromArgb(4281915903L)
                : ColorValue.blue(color) >= ColorValue.red(color) && ColorValue.blue(color) >= ColorValue.green(color)
                ? ColorValues.fromArgb(4289752319L) : ColorValues.fromArgb(4294928076L);
        // The color is blended toward ColorValue.BLEND_BASE by 0.08 in dark theme or 0.16 in
        // light. glowColor is then blended toward the accent by 0.1 or 0.28.
        long mixed = ModifierMerger.lerpColor(color, ColorValue.BLEND_BASE, isDarkTheme ? 0.08F : 0.16F);
        float accentWeight;
        if (isDarkTheme) {
            accentWeight = 0.1F;
        } else {
            accentWeight = 0.28F;
        }
        long glowColor = ModifierMerger.lerpColor(mixed, accent, accentWeight);
        // fadedColor and rimColor start from the possibly darkened color. The rim alpha is 0.04 in
        // dark theme and 0.08 in light.
        long fadedColor = ModifierMerger.dim(0.1F, color);
        long rimColor = ModifierMerger.withAlpha(isDarkTheme ? 0.04F : 0.08F, ModifierMerger.dim(0.18F, color));
        GradientSpec gradient;
        if (glowing) {
            // Each offset is a position divided by the full height and clamped to 0..1. With
            // height 100, center 50 and radius 42, the outer band of 75.6 clamps to 0 and 1, the
            // inner band of 37.8 gives 0.122 and 0.878, and the middle is 0.5.
            float outer = 1.8F * radius;
            float outerTop = MathHelpers.clamp((center - outer) / Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)), 0.0F, 1.0F);
            float inner = 0.9F * radius;
            float innerTop = MathHelpers.clamp((center - inner) / Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)), 0.0F, 1.0F);
            float middle = MathHelpers.clamp(center / Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)), 0.0F, 1.0F);
            float innerBottom = MathHelpers.clamp((center + inner) / Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)), 0.0F, 1.0F);
            float outerBottom = MathHelpers.clamp((center + outer) / Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)), 0.0F, 1.0F);
            // vertical glow, strongest at the center
            Float startOffset = 0.0F;
            BrowserId startStop = new BrowserId(startOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.005F : 0.015F, glowColor)));
            Float outerTopOffset = outerTop;
            BrowserId outerTopStop = new BrowserId(outerTopOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.015F : 0.035F, glowColor)));
            Float innerTopOffset = innerTop;
            BrowserId innerTopStop = new BrowserId(innerTopOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.03F : 0.075F, glowColor)));
            Float middleOffset = middle;
            BrowserId middleStop = new BrowserId(middleOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.045F : 0.15F, glowColor)));
            Float innerBottomOffset = innerBottom;
            BrowserId innerBottomStop = new BrowserId(innerBottomOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.03F : 0.075F, glowColor)));
            Float outerBottomOffset = outerBottom;
            BrowserId outerBottomStop = new BrowserId(outerBottomOffset,
                    new ColorValue(ModifierMerger.withAlpha(isDarkTheme ? 0.015F : 0.035F, glowColor)));
            Float endOffset = 1.0F;
            float endAlpha = isDarkTheme ? 0.005F : 0.015F;
            // Alphas are symmetric around the middle stop, and the light theme value is higher at
            // every stop.
            BrowserId[] colorStops = new BrowserId[7];
            BrowserId endStop = new BrowserId(endOffset,
                    new ColorValue(ModifierMerger.withAlpha(endAlpha, glowColor)));
            colorStops[0] = startStop;
            colorStops[1] = outerTopStop;
            colorStops[2] = innerTopStop;
            colorStops[3] = middleStop;
            colorStops[4] = innerBottomStop;
            colorStops[5] = outerBottomStop;
            colorStops[6] = endStop;
            float height = Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL));
            BrowserId[] copy = Arrays.copyOf(colorStops, 7);
            // x is packed in the high bits and y in the low bits. The gradient therefore runs from
            // (0, 0) to (0, height): it covers the full height rather than the inset area.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(height) & 0xffffffffL;
            int length = copy.length;
            ArrayList colorList = new ArrayList<>(length);
            // Colors and offsets are split into parallel lists of equal length, as GradientSpec
            // takes them.
            for (int index = 0; index < length; index++) {
                long packed = ((ColorValue) copy[index].second).packed;
                colorList.add(new ColorValue(packed));
            }
            int offsetCount = copy.length;
            ArrayList offsetList = new ArrayList<>(offsetCount);
            for (int index = 0; index < offsetCount; index++) {
                offsetList.add(Float.valueOf(((Number) copy[index].first).floatValue()));
            }
            gradient = new GradientSpec(colorList, offsetList, start, end);
        } else {
            gradient = null;
        }
        float halfRadius = radius * 0.5F;
        // The width sits in the high 32 bits. The inner area is 72% of it, with equal side gaps:
        // width 200 gives 144 wide, 28 per side, and a horizontal center of 72 + 28 = 100.
        float scaledWidth = Float.intBitsToFloat((int) (scope.sizeHolder.size() >> 32)) * 0.72F;
        float sideGap = (Float.intBitsToFloat((int) (scope.sizeHolder.size() >> 32)) - scaledWidth) * 0.5F;
        // innerHeight subtracts only the top and bottom insets, not the extra density*2 that
        // totalInset also includes.
        float innerHeight = Float.intBitsToFloat((int) (scope.sizeHolder.size() & 0xffffffffL)) - bottomInset - topInset;
        // center ± halfRadius marks a vertical band one radius tall: with center 50 and radius 42
        // it spans 29 to 71.
        GlowDrawState state = new GlowDrawState(this.stops, this.angle, glowing, gradient, selected, rimColor,
                center - halfRadius, center + halfRadius, available, style, this.startBrush, center, this.endBrush,
                radius, pressed, glowColor, isDarkTheme, progress, color, fadedColor, this.colors, inset,
                scaledWidth * 0.5F + sideGap, scaledWidth, sideGap, innerHeight, topInset, this.shape, this.label,
                this.textStyle);
        return scope.buildDraw(new DrawLambda(6, state));
    }
}
