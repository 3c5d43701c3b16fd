package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/* Stand-in: Material3's Text composable (TextKt.Text), renamed: a TextView. A colour of 0 is
 * unspecified and takes the style's colour, then the theme's text colour. textWithFont is the call
 * that gives a font size (sp), weight and family instead of a style: a weight from SemiBold up is bold.
 * With an AnnotatedString (annotatedText), a one-line TextView in its spans' colours. */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        TextView view = composer.emitView(TextView.class, modifier == null ? ModifierFactory.modifier : modifier);
        view.setText(text);
        long resolved = color != 0L ? color : style != null && style.color != 0L ? style.color : ColorValues.textColor;
        view.setTextColor(ColorValues.toArgb(resolved));
        // Material3 merges a given fontSize over the style. This stub ignores the fontSize
        // argument and uses the style's size, or 14 when there is no style.
        view.setTextSize(style != null ? style.fontSize : 14.0F);
        view.setTypeface(null, style != null && style.bold ? Typeface.BOLD : Typeface.NORMAL);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }

    public static void textWithFont(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int changed1, int defaults) {
        TextView view = composer.emitView(TextView.class, modifier == null ? ModifierFactory.modifier : modifier);
        view.setText(text);
        view.setTextColor(ColorValues.toArgb(color != 0L ? color : ColorValues.textColor));
        view.setTextSize(TextUnits.value(fontSize, 14.0F));
        Typeface family = fontFamily != null ? fontFamily.typeface : Typeface.DEFAULT;
        view.setTypeface(family, fontWeight != null && fontWeight.weight >= FontWeight.semiBold.weight ? Typeface.BOLD : Typeface.NORMAL);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }

    /** Text(AnnotatedString, modifier, fontSize, fontFamily): one line in its spans' colours. */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long fontSize, FontFamily fontFamily, Composer composer) {
        TextView view = composer.emitView(TextView.class, modifier == null ? ModifierFactory.modifier : modifier);
        // Compose draws each span's styles, but this stub shows only the plain text in the theme's
        // text colour.
        view.setText(text.text);
        view.setTextColor(ColorValues.toArgb(ColorValues.textColor));
        view.setTextSize(TextUnits.value(fontSize, 14.0F));
        view.setTypeface(fontFamily != null ? fontFamily.typeface : Typeface.DEFAULT);
        // Compose's Text has no line limit by default, but this stub always limits it to one line.
        view.setMaxLines(1);
    }
}
