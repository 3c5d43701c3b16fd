/* Stand-in: androidx.emoji2.text MetadataRepo (the root of the emoji trie), renamed. */
package unnamed;

public final class EmojiMetadataRepo {
    public final Object root = new EmojiTrieNode();
}
