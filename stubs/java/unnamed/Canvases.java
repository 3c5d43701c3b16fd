package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/* Stand-in: Compose foundation's Canvas(modifier, onDraw) composable, renamed: a plain View of the
   modifier's size that runs the draw block with a ShadowPainter over its canvas. */
public final class Canvases {
    private Canvases() {
    }

    public static void canvas(Modifier modifier, Consumer onDraw, Composer composer) {
        DrawingView view = composer.emitView(DrawingView.class, modifier);
        view.onDraw = onDraw;
        view.invalidate();
    }

    public static final class DrawingView extends View {
        Consumer onDraw;

        public DrawingView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (onDraw != null) {
                onDraw.invoke(new ShadowPainter(canvas, getWidth(), getHeight()));
            }
        }
    }
}
