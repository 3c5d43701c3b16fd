/* Stand-in: a renamed adapter over its holder's node provider. */
package unnamed;

public final class NodeAdapter {
    public final Object holder;

    public NodeAdapter(Object holder) {
        this.holder = holder;
    }
}
