/* Stand-in: okio Source, renamed DataSource. */
package unnamed;

/**
 * Declares no read, timeout or close, unlike okio's Source.
 */
public interface DataSource {
}
