/* Stand-in: io.ktor.client HttpClient as plugins see it, renamed ClientScope. */
package unnamed;

public class ClientScope {
}
