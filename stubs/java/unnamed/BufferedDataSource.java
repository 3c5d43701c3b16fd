/* Stand-in: okio RealBufferedSource over a source, renamed BufferedDataSource. */
package unnamed;

public final class BufferedDataSource implements DataSource {
    public final DataSource source;

    public BufferedDataSource(DataSource source) {
        this.source = source;
    }
}
