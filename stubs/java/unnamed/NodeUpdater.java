package unnamed;

/* Stand-in: Compose runtime's Updater (set, init) for the node being emitted: the measure policy
 * picks the view (row, column or box), the modifier its padding, size, background and click; the
 * locals, key hash and reset do not concern views. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Composer composer, NodeProperty property, Object value) {
        if (property == NodeProperties.measurePolicy) {
            composer.setPolicy((MeasurePolicy) value);
        } else if (property == NodeProperties.modifier) {
            composer.setModifier((Modifier) value);
        }
    }

    public static void setInt(Composer composer, int value, NodeProperty property) {
    }

    public static void reset(Composer composer, NodeProperty property) {
    }
}
