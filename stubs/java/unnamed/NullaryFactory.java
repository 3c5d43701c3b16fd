/* Stand-in: a renamed () -> T factory. */
package unnamed;

public interface NullaryFactory {
    Object create();
}
