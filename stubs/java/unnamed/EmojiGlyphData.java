/* Stand-in: androidx.emoji2.text TypefaceEmojiRasterizer (cache flags and its flatbuffer metadata item), renamed. */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiGlyphData {
    public int flags;
    public boolean defaultEmoji;
    private final Item item;

    public EmojiGlyphData(Item item) {
        this.item = item;
    }

    public Item metadataItem() {
        return item;
    }

    /** A flatbuffer table: its buffer, position and vtable field offsets. */
    public static final class Item {
        public final ByteBuffer buffer;
        public final int position;

        public Item(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        public int fieldOffset(int vtableOffset) {
            int vtable = position - buffer.getInt(position);
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }
}
