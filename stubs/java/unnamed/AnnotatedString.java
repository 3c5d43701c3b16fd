package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/* Stand-in: Compose UI text's AnnotatedString with its Builder (append under a SpanStyle of a colour),
   as an Android spannable text. */
public final class AnnotatedString {
    final SpannableStringBuilder text = new SpannableStringBuilder();

    /** Appends text in the given colour (a packed colour; 0 keeps the text's own colour). */
    public AnnotatedString append(String part, long color) {
        int start = text.length();
        text.append(part);
        if (color != 0L) {
            text.setSpan(new ForegroundColorSpan(ColorValues.toArgb(color)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
