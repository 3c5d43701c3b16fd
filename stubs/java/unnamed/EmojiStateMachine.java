/* Stand-in: androidx.emoji2.text EmojiProcessor.ProcessorSm (walks the emoji trie), renamed. */
package unnamed;

public final class EmojiStateMachine {
    public final EmojiTrieNode root;
    public EmojiTrieNode currentNode;
    public EmojiTrieNode flushNode;
    public int state = 1;
    public int currentDepth;
    public int lastCodepoint;

    public EmojiStateMachine(EmojiTrieNode root) {
        this.root = root;
        this.currentNode = root;
    }

    public void reset() {
        state = 1;
        currentNode = root;
        currentDepth = 0;
    }

    /** A one-code-point emoji counts when it is drawn as emoji by default or asked for with U+FE0F. */
    public boolean isEmojiStyle() {
        return (currentNode.data != null && currentNode.data.defaultEmoji) || lastCodepoint == 0xFE0F;
    }
}
