/* Stand-in: Guava MoreObjects.ToStringHelper.ValueHolder (a linked list of values), renamed. */
package unnamed;

public final class ValueNode {
    public final int kind;
    public final boolean unnamed;
    public Object value;
    public Object next;

    public ValueNode(int kind, boolean unnamed) {
        this.kind = kind;
        this.unnamed = unnamed;
    }
}
