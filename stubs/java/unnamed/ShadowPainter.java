package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/* Stand-in: Compose UI's DrawScope over an Android Canvas (what a Canvas composable's block draws
   with), renamed; drawRectDefault and drawBrushRectDefault are drawRect with a colour or a brush and
   their defaults masks. Offsets and sizes are two floats packed in a long (x or width high, y or
   height low), in pixels. */
public final class ShadowPainter {
    public final Canvas canvas;
    public final float width;
    public final float height;

    public ShadowPainter(Canvas canvas, float width, float height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /**
     * Both helpers ignore the defaults mask, and the brush helper also ignores alpha and style,
     * unlike Compose's drawRect.
     */
    public static void drawRectDefault(ShadowPainter painter, long color, long topLeft, long size, int defaults) {
        Paint paint = new Paint();
        paint.setColor(ColorValues.toArgb(color));
        painter.fill(paint, topLeft, size);
    }

    public static void drawBrushRectDefault(ShadowPainter painter, GradientBrush brush, long topLeft, long size, float alpha, Object style,
            int defaults) {
        Paint paint = new Paint();
        paint.setShader(brush.shader());
        painter.fill(paint, topLeft, size);
    }

    private void fill(Paint paint, long topLeft, long size) {
        float left = x(topLeft);
        float top = y(topLeft);
        canvas.drawRect(left, top, left + x(size), top + y(size), paint);
    }
}
