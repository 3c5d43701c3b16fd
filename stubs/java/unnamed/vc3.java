package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/* Stand-in: Material3's Text composable under its obfuscated name: a TextView with the colour, size
   (sp), weight and family given; a weight from SemiBold up is bold. */
public final class vc3 {
    private vc3() {
    }

    public static void b(String text, Modifier2 modifier, long color, long fontSize, zs0 fontWeight, s63 fontFamily, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            u30 composer, int changed, int changed1, int defaults) {
        TextView view = composer.emitView(TextView.class, modifier == null ? ModifierFactory.modifier : modifier);
        view.setText(text);
        view.setTextColor(ColorValues.toArgb(color != 0L ? color : ColorValues.textColor));
        view.setTextSize(l42.value(fontSize, 14.0F));
        Typeface family = fontFamily != null ? fontFamily.typeface : Typeface.DEFAULT;
        view.setTypeface(family, fontWeight != null && fontWeight.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }
}
