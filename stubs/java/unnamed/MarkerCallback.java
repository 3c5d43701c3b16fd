/* Stand-in: androidx.emoji2.text EmojiProcessor.MarkExclusionCallback (kind 0): marks an excluded emoji sequence. */
package unnamed;

public final class MarkerCallback implements EmojiProcessCallback {
    public final int kind;
    public final String exclusion;

    public MarkerCallback(int kind, String exclusion) {
        this.kind = kind;
        this.exclusion = exclusion;
    }

    @Override
    public boolean handleEmoji(CharSequence sequence, int start, int end, EmojiGlyphData data) {
        if (start == 0 && end == exclusion.length()) {
            data.flags |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
