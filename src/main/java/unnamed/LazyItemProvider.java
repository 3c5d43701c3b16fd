/*
 * Supplies the item count, keys, content types and composed content for a lazy list. The count
 * comes from the ItemContent's interval list. Keys are read from the LayoutHost's window of keys
 * and fall back to the ItemContent's default key. Content types come from the interval that holds
 * the index. composeItem wraps each item through ModifierMerger and registers a recompose block.
 */
package unnamed;

public final class LazyItemProvider implements ItemProvider {
    public final ItemStateHolder slotTable;
    public final ItemContent key;
    public final ItemContentSource content;
    public final LayoutHost intervals;

    public LazyItemProvider(ItemStateHolder stateHolder, ItemContent itemContent, ItemContentSource contentSource, LayoutHost layoutHost) {
        this.slotTable = stateHolder;
        this.key = itemContent;
        this.content = contentSource;
        this.intervals = layoutHost;
    }

    @Override
    public final int getItemCount() {
        return this.key.getIntervalList().size;
    }

    @Override
    public final Object getKey(int i) {
        LayoutHost layoutHost = this.intervals;
        Object[] objArr = (Object[]) layoutHost.keys;
        // Converts the global index to a slot in the key window that starts at firstIndex; with
        // firstIndex 10, index 12 reads slot 2, while index 5 or an index past the array gives
        // null and so the default key.
        int i2 = i - layoutHost.firstIndex;
        Object obj = (i2 < 0 || i2 >= objArr.length) ? null : objArr[i2];
        return obj == null ? this.key.getDefaultKey(i) : obj;
    }

    @Override
    public final Object getContentType(int i) {
        Interval interval = this.key.intervals.get(i);
        // The type function receives the index relative to the interval start; index 7 in an
        // interval starting at 5 passes 2.
        return interval.value.getTypeFunction().apply(i - interval.startIndex);
    }

    @Override
    public final int getIndex(Object obj) {
        return this.intervals.indexOf(obj);
    }

    @Override
    public final void composeItem(int i, int i2, Composer composer, Object obj) {
        composer.startGroup(-462424778);
        // change flags for the index, the key and this provider
        int dirty = (composer.changed(i) ? 4 : 2) | i2 | (composer.changedValue(obj) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // The item body runs when the change mask asks for it; otherwise the group is skipped.
        if (composer.shouldRun(dirty & 1, (dirty & 147) != 146)) {
            ModifierMerger.wrapItem(obj, i, this.slotTable.itemState, LambdaFactory.composableLambda(-824725566, new ItemLambda(i, 2, this), composer), composer, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composer.skipGroup();
        }
        ScopeUpdate update = composer.endGroup();
        if (update != null) {
            // Lets the composer rerun composeItem with the same arguments when it recomposes.
            update.block = new RecomposeLambda(this, i, obj, i2, 5);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the ItemContent, which matches hashCode; the other three fields
        // are ignored.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        ItemContent otherKey = ((LazyItemProvider) obj).key;
        return Equality.areEqual(this.key, otherKey);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
