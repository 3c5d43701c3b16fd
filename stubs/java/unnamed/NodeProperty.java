package unnamed;

/* Stand-in: Compose UI's ComposeUiNode setters (SetMeasurePolicy, SetModifier, ...), one per kind. */
public final class NodeProperty {
    final int kind;

    NodeProperty(int kind) {
        this.kind = kind;
    }
}
