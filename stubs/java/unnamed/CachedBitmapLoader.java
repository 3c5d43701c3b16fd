package unnamed;

/* Stand-in: media3 CacheBitmapLoader (R8-merged, by kind) under a renamed name (only a legacy session token builds one). */
public final class CachedBitmapLoader {
    public final int kind;
    public final LoaderAdapter bitmapLoader;

    public CachedBitmapLoader(int kind, LoaderAdapter bitmapLoader) {
        this.kind = kind;
        this.bitmapLoader = bitmapLoader;
    }
}
