/* Stand-in: androidx.emoji2.text EmojiProcessor.EmojiProcessCallback, renamed. */
package unnamed;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiGlyphData data);

    Object getResult();
}
