package unnamed;

/* Stand-in: the API 28+ variant of a renamed library helper built by MediaWrapper kind 19; it keeps its flags. */
public final class Api28Impl {
    public final int flags;

    public Api28Impl(int flags) {
        this.flags = flags;
    }
}
