package unnamed;

/* Stand-in: media3 DataSourceBitmapLoader under a renamed name (only a legacy session token builds one). */
public final class LoaderAdapter {
    public final LoadRequest dataSourceFactory;

    public LoaderAdapter(LoadRequest dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
