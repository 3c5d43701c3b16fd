/* Stand-in: a renamed listener interface. */
package unnamed;

public interface StateListener {
}
