/* Stand-in: a renamed handler interface. */
package unnamed;

public interface EventHandler {
}
