/*
 * Modifier element that always asks for the text pointer icon with overrideDescendants off.
 * createNode builds a HoverIconNode with that icon, and updateNode swaps it into an existing node.
 * Every instance equals every other and all share one fixed hash.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierElement {
    @Override
    public final ElementNode createNode() {
        return new HoverIconNode(PointerIcons.textIcon, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PointerHoverIconElement) {
            IconSpec icon = PointerIcons.textIcon;
            if (icon.equals(icon)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateNode(ElementNode node) {
        PointerIconNode iconNode = (HoverIconNode) node;
        IconSpec icon = PointerIcons.textIcon;
        // The icon is replaced only when it differs, and it is shown at once only while the cursor
        // is inside the node's bounds.
        if (!ObjectUtils.areEqual(iconNode.icon, icon)) {
            iconNode.icon = icon;
            if (iconNode.cursorInBounds) {
                iconNode.displayIcon();
            }
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash: Boolean.hashCode(false) is 1237, so the result is 1237 + 31248 = 32485
        // for every instance.
        return Boolean.hashCode(false) + 1008 * 31;
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + PointerIcons.textIcon + ", overrideDescendants=false)";
    }
}
