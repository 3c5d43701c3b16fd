package unnamed;

/* Stand-in: androidx.collection MutableScatterSet (elements and the control-byte metadata, eight
   slots a long, high bit set for an empty slot), renamed; starts empty. */
public final class PendingRemovals {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];
}
