/*
 * A node element that creates and updates a ThumbNode from a border, a checked flag and an
 * animation. create copies the three values and sets both offsets to NaN. update copies them
 * again, asks for a remeasure when checked changes, and creates each offset animatable once its
 * offset holds a number. equals and hashCode use all three fields.
 */
package unnamed;

final class ThumbElement extends NodeElement {
    public final Border interactionSource;
    public final boolean checked;
    public final Animation animationSpec;

    public ThumbElement(Border interactionSource, boolean checked, Animation animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public final LayoutNode2 create() {
        ThumbNode thumbNode = new ThumbNode();
        thumbNode.scrollState = this.interactionSource;
        thumbNode.isEnd = this.checked;
        thumbNode.animation = this.animationSpec;
        // NaN marks an offset as not yet known; update creates no animatable for it until it holds
        // a number.
        thumbNode.offsetX = Float.NaN;
        thumbNode.offsetY = Float.NaN;
        return thumbNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbElement)) {
            return false;
        }
        ThumbElement thumbElement = (ThumbElement) obj;
        return Equality.areEqual(this.interactionSource, thumbElement.interactionSource) && this.checked == thumbElement.checked && this.animationSpec.equals(thumbElement.animationSpec);
    }

    @Override
    public final void update(LayoutNode2 layoutNode2) {
        ThumbNode thumbNode = (ThumbNode) layoutNode2;
        thumbNode.scrollState = this.interactionSource;
        boolean z = thumbNode.isEnd;
        boolean z2 = this.checked;
        // Only a change of checked requests a remeasure; a change of border or animation alone
        // does not.
        if (z != z2) {
            NodeUpdates.requestRemeasure(thumbNode);
        }
        thumbNode.isEnd = z2;
        thumbNode.animation = this.animationSpec;
        // widthState is created from offsetY at most once, and only after offsetY holds a number.
        if (thumbNode.widthState == null && !Float.isNaN(thumbNode.offsetY)) {
            thumbNode.widthState = AnimatableFactory.create(thumbNode.offsetY);
        }
        // The same rule applies to offsetState and offsetX: it returns early if the state already
        // exists or the offset is still NaN.
        if (thumbNode.offsetState != null || Float.isNaN(thumbNode.offsetX)) {
            return;
        }
        thumbNode.offsetState = AnimatableFactory.create(thumbNode.offsetX);
    }

    @Override
    public final int hashCode() {
        // Combines the border hash times 31 with the checked flag, then adds the animation hash,
        // so it agrees with equals.
        return this.animationSpec.hashCode() + Preconditions2.combineHash(this.interactionSource.hashCode() * 31, 31, this.checked);
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ")";
    }
}
