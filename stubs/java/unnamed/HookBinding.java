/* Stand-in: io.ktor.client.plugins.api HookHandler (a hook and its handler), renamed. */
package unnamed;

public final class HookBinding {
    public final Hook hook;
    public final Object handler;

    public HookBinding(Hook hook, Object handler) {
        this.hook = hook;
        this.handler = handler;
    }

    public interface Hook {
        void install(ClientScope client, Object handler);
    }
}
