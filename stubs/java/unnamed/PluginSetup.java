/* Stand-in: io.ktor.client.plugins.api ClientPluginBuilder (hooks and onClose gathered by the setup body), renamed. */
package unnamed;

import java.util.ArrayList;

public final class PluginSetup {
    public final PluginKey key;
    public final ClientScope client;
    public final Object config;
    public final ArrayList<Object> hooks = new ArrayList<>();
    public Object onClose;

    public PluginSetup(PluginKey key, ClientScope client, Object config) {
        this.key = key;
        this.client = client;
        this.config = config;
    }
}
