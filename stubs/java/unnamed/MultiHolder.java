/* Stand-in: R8-merged holder; here compose's node sets (a MutableScatterSet in content). */
package unnamed;

public final class MultiHolder {
    public final int kind;
    public final Object owner;
    public final Object content = new NodeSet();

    public MultiHolder(int kind) {
        this(kind, null);
    }

    public MultiHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public boolean add(Object element) {
        return ((NodeSet) content).add(element);
    }
}
