/* Stand-in: okio RealBufferedSink over a sink, renamed BufferedDataSink. */
package unnamed;

public final class BufferedDataSink implements DataSink {
    public final DataSink sink;

    public BufferedDataSink(DataSink sink) {
        this.sink = sink;
    }
}
