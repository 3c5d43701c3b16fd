package unnamed;

/* Stand-in: a Compose value class over a long (such as Color), boxed, under a renamed name. */
public final class PackedLong {
    public final long value;

    public PackedLong(long value) {
        this.value = value;
    }
}
