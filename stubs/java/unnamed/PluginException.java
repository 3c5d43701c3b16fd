/* Stand-in: a renamed checked failure of plugin installation. */
package unnamed;

public class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}
