/*
 * Holds a byte array together with a PackedReader bound to this instance, plus metadata and
 * listener slots that start null.
 */
package unnamed;

public final class PackedData {
   public final byte[] data;
   public final PackedReader reader;
   public MetadataBlock metadata;
   public PackedListener listener;
   public static final String KEY_ZERO;
   public static final String KEY_ONE;
   public static final String KEY_TWO;

   public PackedData(byte[] data) {
      this.data = data;
      this.reader = new PackedReader(this);
   }

   static {
      String label = PlatformInfo.LABEL;
      // The base-36 text of 0, 1 and 2 is "0", "1" and "2".
      KEY_ZERO = Integer.toString(0, 36);
      KEY_ONE = Integer.toString(1, 36);
      KEY_TWO = Integer.toString(2, 36);
   }
}
