/* Stand-in: androidx.emoji2.text EmojiCompat.SpanFactory, renamed. */
package unnamed;

/**
 * Declares no createSpan, which the library's SpanFactory has.
 */
public interface EmojiSpanFactory {
}
