package unnamed;

/* Stand-in: Compose UI's LayoutNode constructor (ComposeUiNode.Constructor); the composer picks the view when the node ends. */
public final class NodeFactory {
}
