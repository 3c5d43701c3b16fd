/*
 * Builds and places alignment-driven layout pieces. Two static maps hold one StyleValue for each
 * of the nine Context2 alignments, one map for each value of the boolean flag, and resolveStyle
 * reads from them. emitStyledNode emits a single node with the default style, the current scope,
 * the given content and the compound key hash. It can skip the node when nothing changed.
 * measureAndPlace places a child at an offset computed by an alignment, and the alignment in the
 * child's parent data takes precedence over the one passed in.
 */
package unnamed;

public abstract class MeasureStyles {
    public static final ObjectIndexSet trueStyleMap = createStyleMap(true);
    public static final ObjectIndexSet falseStyleMap = createStyleMap(false);
    public static final StyleHolder defaultStyle = StyleHolder.INSTANCE;

    public static final void emitStyledNode(Modifier content, UiComposer composer, final int changed) {
        composer.startRestartGroup(-211209833);
        // Bit 4 marks the content as changed since the last run, bit 2 marks it as unchanged, and
        // the caller's flags are OR'd in. With changed=0 and the same content, dirty is 2, so
        // (dirty & 3) is 2 and the body may be skipped. With new content, dirty is 4, and 4 & 3 =
        // 0, so the body runs.
        int dirty = (composer.changed(content) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final int compositeKeyHashCode = Long.hashCode(composer.compoundKeyHash);
            final Modifier mergedContent = ModifierMerger.materialize(composer, content);
            final LocalScope currentScope = composer.currentScope();
            final NodeApplier factory = NodeProperties.FACTORY;
            composer.startReusableNode();
            // While inserting, a new node is created through the factory. Otherwise the node
            // already at this position is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The style and scope are set before INIT_NODE, and the content and key hash after it.
            // This order is kept on both the insert path and the reuse path.
            NodeUpdater.set(composer, NodeProperties.SET_STYLE, defaultStyle);
            NodeUpdater.set(composer, NodeProperties.SET_SCOPE, currentScope);
            NodeUpdater.init(composer, NodeProperties.INIT_NODE);
            NodeUpdater.set(composer, NodeProperties.SET_CONTENT, mergedContent);
            NodeUpdater.setKeyHash(composer, compositeKeyHashCode, NodeProperties.SET_KEY_HASH);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, a ScopeBlock is attached to it, built from the
        // caller's changed flags and the content.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScopeBlock(changed, 2, content);
        }
    }

    public static final void measureAndPlace(ScrollableStateBase scope, MeasuredItem placeable, ChildMeasurable measurable, Constraints2 constraints, int width, int height, LongMeasure alignment) {
        StyleContainer styleContainer;
        Object parentData = measurable.getParentData();
        if (parentData instanceof StyleContainer) {
            styleContainer = (StyleContainer) parentData;
        } else {
            styleContainer = null;
        }
        // When the child's parent data is a StyleContainer with a non-null alignment, that
        // alignment replaces the one passed in. Any other parent data, including null, keeps the
        // argument.
        LongMeasure alignment2 = styleContainer != null ? styleContainer.alignment : null;
        if (alignment2 != null) {
            alignment = alignment2;
        }
        // Sizes are packed with the width in the high and the height in the low 32 bits.
        ScrollableStateBase.placeAtOffset(scope, placeable, alignment.align(((long) placeable.width << 32) | (((long) placeable.height) & 4294967295L), (((long) width) << 32) | (((long) height) & 4294967295L), constraints));
    }

    /**
     * Fills a map with capacity 9 with exactly the nine Context2 positions. Each position maps to
     * a StyleValue built from itself and the flag.
     */
    public static final ObjectIndexSet createStyleMap(boolean hasVerticalMode) {
        ObjectIndexSet map = new ObjectIndexSet(9);
        LongMeasure measure = Context2.TOP_START;
        map.put(measure, new StyleValue(measure, hasVerticalMode));
        LongMeasure measure2 = Context2.TOP_CENTER;
        map.put(measure2, new StyleValue(measure2, hasVerticalMode));
        LongMeasure measure3 = Context2.TOP_END;
        map.put(measure3, new StyleValue(measure3, hasVerticalMode));
        LongMeasure measure4 = Context2.CENTER_START;
        map.put(measure4, new StyleValue(measure4, hasVerticalMode));
        LongMeasure measure5 = Context2.CENTER;
        map.put(measure5, new StyleValue(measure5, hasVerticalMode));
        LongMeasure measure6 = Context2.CENTER_END;
        map.put(measure6, new StyleValue(measure6, hasVerticalMode));
        LongMeasure measure7 = Context2.BOTTOM_START;
        map.put(measure7, new StyleValue(measure7, hasVerticalMode));
        LongMeasure measure8 = Context2.BOTTOM_CENTER;
        map.put(measure8, new StyleValue(measure8, hasVerticalMode));
        LongMeasure measure9 = Context2.BOTTOM_END;
        map.put(measure9, new StyleValue(measure9, hasVerticalMode));
        return map;
    }

    public static final ResolvedStyle resolveStyle(LongMeasure key, boolean hasVerticalMode) {
        // Picks the map that matches the flag. A key outside the nine cached positions gets a new
        // StyleValue on every call, and that value is not stored.
        ResolvedStyle style = (ResolvedStyle) (hasVerticalMode ? trueStyleMap : falseStyleMap).get(key);
        if (style == null) {
            return new StyleValue(key, hasVerticalMode);
        }
        return style;
    }
}
