/* Stand-in: androidx.emoji2.text EmojiSpan, renamed. */
package unnamed;

import android.text.style.ReplacementSpan;

public abstract class EmojiReplacementSpan extends ReplacementSpan {
}
