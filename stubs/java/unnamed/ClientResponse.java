/* Stand-in: a renamed HTTP response type. */
package unnamed;

public class ClientResponse {
}
