/* Stand-in: okhttp3 Exchange.ResponseBodySource (a source counting against a content length), renamed. */
package unnamed;

public final class ExchangeSource implements DataSource {
    public final Exchange exchange;
    public final DataSource delegate;
    public final long contentLength;
    public final boolean duplex;

    public ExchangeSource(Exchange exchange, DataSource delegate, long contentLength, boolean duplex) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }
}
