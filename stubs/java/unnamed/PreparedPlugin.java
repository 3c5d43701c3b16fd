/* Stand-in: io.ktor.client.plugins.api ClientPluginInstance (key, config, body, onClose), renamed. */
package unnamed;

public final class PreparedPlugin {
    public final PluginKey key;
    public final Object config;
    public final UnaryCallback body;
    public Object onClose;

    public PreparedPlugin(PluginKey key, Object config, UnaryCallback body) {
        this.key = key;
        this.config = config;
        this.body = body;
    }
}
