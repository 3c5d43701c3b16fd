/* Stand-in: a renamed HTTP client (executes a request). */
package unnamed;

public interface RequestClient {
    Object execute(Object request);
}
