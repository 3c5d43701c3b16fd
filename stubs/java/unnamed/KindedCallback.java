/* Stand-in: R8-merged callback object holding its kind, owner and host, renamed KindedCallback. */
package unnamed;

public final class KindedCallback {
    public final int kind;
    public final Object owner;
    public final Object host;

    public KindedCallback(int kind, Object owner, Object host) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }
}
