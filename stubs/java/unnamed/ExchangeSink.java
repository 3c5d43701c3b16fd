/* Stand-in: okhttp3 Exchange.RequestBodySink (a sink counting against a content length), renamed. */
package unnamed;

public final class ExchangeSink implements DataSink {
    public final Exchange exchange;
    public final DataSink delegate;
    public final long contentLength;
    public final boolean duplex;

    public ExchangeSink(Exchange exchange, DataSink delegate, long contentLength, boolean duplex) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }
}
