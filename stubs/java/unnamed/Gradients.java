package unnamed;

import java.util.List;

/* Stand-in: Compose UI graphics' Brush.horizontalGradient(colors, startX, endX) (its defaults mask
   leaves the tile mode clamped), renamed. */
public final class Gradients {
    private Gradients() {
    }

    public static GradientBrush linear(List<?> colors, float startX, float endX, int defaults) {
        // Ignores defaults; Compose's defaulted endX is infinity.
        return new GradientBrush(colors, null, ShadowPainter.offset(startX, 0.0F), ShadowPainter.offset(endX, 0.0F));
    }
}
