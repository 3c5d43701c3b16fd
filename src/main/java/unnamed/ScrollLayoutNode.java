/*
 * A layout node that measures its child as a square and places it along a track at a computed
 * offset. On each measure it picks a target size and offset from the rtlProvider and
 * shouldCalculateOffset flags and from whether the child has intrinsic size. When either value
 * differs from its animation's target, it launches an animation coroutine. The first size and
 * offset it measures are kept in offsetToFullWidth and offsetBefore. startSync launches a separate
 * coroutine when syncing starts.
 */
package unnamed;

public final class ScrollLayoutNode extends LayoutNode2 implements MeasurePolicy2 {
    public Border measurementHelper;
    public float offsetBefore;
    public float offsetToFullWidth;
    public boolean rtlProvider;
    public boolean shouldCalculateOffset;
    public AnimationJob pendingAnimation;
    public AnimatedFloat offsetState;
    public AnimatedFloat widthState;

    @Override // unnamed.LayoutNode2
    public final boolean isClipped() {
        return false;
    }

    @Override // unnamed.LayoutNode2
    public final void startSync() {
        SettingsUiKt.createDeferredWithDefaults(getCoroutineScope(), null, null, new NodeLambda(this, null, 18), 3);
    }

    @Override // unnamed.MeasurePolicy2
    public final MeasureOutcome measure(NodeMeasureScope scope, ChildMeasurable intrinsicMeasurable, long j) {
        float edgeOffset = ExtraDimens.edgeOffset;
        // The child counts as sized only when its intrinsic height and width are nonzero.
        boolean hasSize = intrinsicMeasurable.minIntrinsicHeight(ConstraintValues.maxWidth(j)) != 0
                && intrinsicMeasurable.maxIntrinsicWidth(ConstraintValues.maxHeight(j)) != 0;
        // rtlProvider always selects activeSize; otherwise compactSize is used only when the child
        // has no size and shouldCalculateOffset is false, and itemSize is used in every other
        // case.
        float targetSize = scope.toPx(this.rtlProvider ? ExtraDimens.activeSize
                : (!hasSize && !this.shouldCalculateOffset) ? TrackDimens.compactSize : TrackDimens.itemSize);
        AnimatedFloat state = this.widthState;
        // Until widthState exists, the raw target size is used; after that, the current animated
        // value is used, truncated to an int.
        int size = (int) (state != null ? ((Number) state.currentValue()).floatValue() : targetSize);
        boolean isNonNegative = size >= 0;
        if (!(isNonNegative & isNonNegative)) {
            LayoutErrors.throwIllegalArgument("width and height must be >= 0");
        }
        // The child gets fixed constraints, so it is measured as exactly size by size.
        MeasuredChild placeableMeasure = intrinsicMeasurable.measure(ConstraintsFactory.create(size, size, size, size));
        // By default, the offset centres the item on the track height: half of the track height
        // minus the item size in dp.
        float offset = scope.toPx((TrackDimens.trackHeight - scope.toDp(targetSize)) / 2.0f);
        float maxOffset = scope.toPx(TrackDimens.trackWidth - TrackDimens.itemSize - TrackDimens.trackPadding);
        // Both flags set give maxOffset minus the edge offset, rtlProvider alone gives the edge
        // offset, shouldCalculateOffset alone gives maxOffset, and neither keeps the centred
        // value.
        if (this.rtlProvider && this.shouldCalculateOffset) {
            offset = maxOffset - scope.toPx(edgeOffset);
        } else if (this.rtlProvider && !this.shouldCalculateOffset) {
            offset = scope.toPx(edgeOffset);
        } else if (this.shouldCalculateOffset) {
            offset = maxOffset;
        }
        AnimatedFloat state2 = this.widthState;
        Float sizeTarget = state2 != null ? (Float) state2.targetState.getValue() : null;
        // A new animation is launched only when no state exists yet or its target changed, so
        // repeated measures with the same size do not restart it.
        if (sizeTarget == null || sizeTarget.floatValue() != targetSize) {
            SettingsUiKt.createDeferredWithDefaults(getCoroutineScope(), null, null, new AnimateLambda(this, targetSize, null, 0), 3);
        }
        AnimatedFloat state3 = this.offsetState;
        Float offsetTarget = state3 != null ? (Float) state3.targetState.getValue() : null;
        if (offsetTarget == null || offsetTarget.floatValue() != offset) {
            SettingsUiKt.createDeferredWithDefaults(getCoroutineScope(), null, null, new AnimateLambda(this, offset, null, 1), 3);
        }
        // Remember the first measured values
        if (Float.isNaN(this.offsetToFullWidth) && Float.isNaN(this.offsetBefore)) {
            this.offsetToFullWidth = targetSize;
            this.offsetBefore = offset;
        }
        return scope.layout(size, size, EmptyMaps.INSTANCE, new PlaceLambda(placeableMeasure, this, offset, 2));
    }
}
