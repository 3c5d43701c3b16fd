package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/* Stand-in: Material3's Text composable (TextKt.Text), renamed: a TextView. A colour of 0 is
 * unspecified and takes the style's colour, then the theme's text colour. */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        TextView view = composer.emitView(TextView.class, modifier == null ? ModifierFactory.modifier : modifier);
        view.setText(text);
        long resolved = color != 0L ? color : style != null && style.color != 0L ? style.color : ColorValues.textColor;
        view.setTextColor(ColorValues.toArgb(resolved));
        view.setTextSize(style != null ? style.fontSize : 14.0F);
        view.setTypeface(null, style != null && style.bold ? Typeface.BOLD : Typeface.NORMAL);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }
}
