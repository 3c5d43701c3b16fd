package unnamed;

/* Stand-in: Compose UI's ComposeUiNode.Companion under its obfuscated name: b the node constructor,
   f SetMeasurePolicy, e SetResolvedCompositionLocals, g SetCompositeKeyHash, h ApplyOnDeactivatedNodeAssertion,
   d SetModifier (the same setters as NodeProperties). */
public final class k30 {
    public static final h40 b = new h40();
    public static final NodeProperty f = NodeProperties.measurePolicy;
    public static final NodeProperty e = NodeProperties.localScope;
    public static final NodeProperty g = NodeProperties.compositeKeyHash;
    public static final NodeProperty h = NodeProperties.reset;
    public static final NodeProperty d = NodeProperties.modifier;

    private k30() {
    }
}
