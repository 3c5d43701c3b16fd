package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/* Stand-in: Compose foundation's Image(painter) and Material3's Icon(imageVector) composables:
 * ImageViews; an icon vector shows as a dot in its tint. */
public final class Images {
    private Images() {
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Composer composer, int changed) {
        ImageView view = composer.emitView(ImageView.class, modifier);
        view.setImageResource(painter.resourceId);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setContentDescription(contentDescription);
    }

    public static void icon(IconVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        ImageView view = composer.emitView(ImageView.class, modifier);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ColorValues.toArgb(tint));
        view.setImageDrawable(dot);
        // A null description falls back to the icon's name here, whereas Material3's Icon then
        // sets no content description at all.
        view.setContentDescription(contentDescription != null ? contentDescription : icon.name);
    }
}
