package unnamed;

import java.util.Arrays;

/* Stand-in: androidx.collection's MutableLongObjectMap storage (values and control bytes; a control
   byte below 128 marks a full slot) under a renamed name. */
public final class SlotMap {
    public Object[] values = new Object[8];
    public long[] metadata = {0x8080808080808080L, 0x8080808080808080L};

    public void clear() {
        Arrays.fill(values, null);
        Arrays.fill(metadata, 0x8080808080808080L);
    }
}
