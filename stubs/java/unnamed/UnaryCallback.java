/* Stand-in: a renamed (T) -> Unit callback. */
package unnamed;

public interface UnaryCallback {
    void call(Object value);
}
