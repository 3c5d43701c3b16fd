/* Stand-in: a renamed provider of nodes. */
package unnamed;

public interface NodeProvider {
}
