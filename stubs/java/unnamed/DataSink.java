/* Stand-in: okio Sink, renamed DataSink. */
package unnamed;

/**
 * Declares no write, flush, timeout or close, unlike okio's Sink.
 */
public interface DataSink {
}
