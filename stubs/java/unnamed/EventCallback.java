/* Stand-in: a renamed callback interface. */
package unnamed;

public interface EventCallback {
}
