/*
 * Element that carries a LongMeasure key: e builds a new StyleContainer holding it, and f writes
 * it into an existing one. Equality and hashing rest on the key alone.
 */
package unnamed;

final class NodeElement extends qw1 {
    public final LongMeasure key;

    public NodeElement(LongMeasure key) {
        this.key = key;
    }

    @Override
    public final lw1 e() {
        StyleContainer node = new StyleContainer();
        node.measure = key;
        return node;
    }

    @Override
    public final void f(lw1 node) {
        ((StyleContainer) node).measure = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        NodeElement other;
        if (obj instanceof NodeElement) {
            other = (NodeElement) obj;
        } else {
            other = null;
        }
        return other != null && key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so the result is 31 * key.hashCode() +
        // 1237.
        return Boolean.hashCode(false) + (key.hashCode() * 31);
    }
}
