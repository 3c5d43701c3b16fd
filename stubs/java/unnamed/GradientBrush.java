package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

/* Stand-in: Compose UI graphics' LinearGradient brush: colour stops (ColorValue) spread evenly, or at
   the given stops, from start to end (offsets: x and y float bits packed in a long); as an Android
   LinearGradient shader. */
public final class GradientBrush {
    final List<?> colors;
    final float[] stops;
    final long start;
    final long end;

    public GradientBrush(List<?> colors, float[] stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    Shader shader() {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorValues.toArgb(((ColorValue) colors.get(i)).value);
        }
        // Offsets pass unchanged; Compose maps infinite ones, like horizontalGradient's default
        // end, to the drawn area's edge.
        return new LinearGradient(ShadowPainter.x(start), ShadowPainter.y(start), ShadowPainter.x(end), ShadowPainter.y(end), argb, stops,
                Shader.TileMode.CLAMP);
    }
}
