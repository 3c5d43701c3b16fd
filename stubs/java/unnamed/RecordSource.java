/* Stand-in: a renamed source of records. */
package unnamed;

public interface RecordSource {
}
