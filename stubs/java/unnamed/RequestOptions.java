/* Stand-in: renamed per-request options (enabled, count, limit). */
package unnamed;

public final class RequestOptions {
    public boolean enabled;
    public int count;
    public long limit;
}
