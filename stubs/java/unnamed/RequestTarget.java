/* Stand-in: a renamed request route (the key per-target limits are kept under). */
package unnamed;

public class RequestTarget {
}
