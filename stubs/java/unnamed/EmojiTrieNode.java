/* Stand-in: androidx.emoji2.text MetadataRepo.Node (children by code point, data at an emoji's end), renamed. */
package unnamed;

import android.util.SparseArray;

public final class EmojiTrieNode {
    public SparseArray<EmojiTrieNode> children;
    public EmojiGlyphData data;
}
