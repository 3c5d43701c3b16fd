package unnamed;

/* Stand-in: Compose UI's ComposeUiNode.Companion (Constructor and the node setters), renamed. */
public final class NodeProperties {
    public static final NodeFactory constructor = new NodeFactory();
    /**
     * Unlike Compose's setter lambdas, these are only markers, told apart by identity.
     */
    public static final NodeProperty measurePolicy = new NodeProperty(0);
    public static final NodeProperty localScope = new NodeProperty(1);
    public static final NodeProperty compositeKeyHash = new NodeProperty(2);
    public static final NodeProperty reset = new NodeProperty(3);
    public static final NodeProperty modifier = new NodeProperty(4);

    private NodeProperties() {
    }
}
