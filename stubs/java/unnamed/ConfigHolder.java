/* Stand-in: a renamed holder of a listener configuration (callback, listener, handler, duration). */
package unnamed;

public final class ConfigHolder {
    public final Config config = new Config();

    public static final class Config {
        public EventCallback callback;
        public StateListener listener;
        public EventHandler handler;
        public long duration;
    }
}
