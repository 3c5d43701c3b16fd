/* Stand-in: io.ktor.client.plugins HttpClientPlugin (key, prepare, install), renamed. */
package unnamed;

public interface ClientPlugin {
    PluginKey getKey();

    Object createSession(UnaryCallback attachment);

    void accept(Object plugin, ClientScope client) throws PluginException;
}
