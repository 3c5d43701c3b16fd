/* Stand-in: the owner (a ComponentActivity-like host) of androidx.activity's registries, renamed HostComponent. */
package unnamed;

public interface HostComponent {
}
