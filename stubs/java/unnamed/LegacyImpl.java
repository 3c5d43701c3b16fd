package unnamed;

/* Stand-in: the pre-API 28 variant of a renamed library helper built by MediaWrapper kind 19; it keeps its flags. */
public final class LegacyImpl {
    public final int flags;

    public LegacyImpl(int flags) {
        this.flags = flags;
    }
}
