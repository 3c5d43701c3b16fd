/*
 * Tracks keyed layout nodes across passes and positions items that sit outside the main list.
 * dispatch resets placeables and uses nodeManager as the current host. Every tracked key is marked
 * as a removal candidate, and keys still present in the list are taken out of that set. Leading
 * and trailing lists are ordered with the previous host. Prepend and append items are positioned
 * around the list with one running offset, then spliced into the list. Every work list and
 * removedKeys are emptied at the end of each pass that gets past the empty-keySet check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PendingEffectQueue {
    public final Modifier nodeHost;
    /**
     * Keys carried over from earlier passes, each with a stored value looked up during dispatch.
     */
    public final ObjectIndexSet keySet;
    /**
     * Host of the most recent dispatch. The old value is saved at the start of each call and used
     * to order the leading and trailing lists.
     */
    public LayoutHost currentHost;

    public final ArrayList callbacks;
    public final ArrayList sortedAppendItems;
    public final ArrayList sortedPrependItems;
    /**
     * Keys that were tracked but are absent from the current list. It is filled and cleared within
     * one dispatch.
     */
    public final PendingRemovals removedKeys;
    public final ArrayList sortedLeadingItems;
    public final ArrayList sortedTrailingItems;

    public PendingEffectQueue()
    {
        // Reads the shared empty tables before the first allocation.
        long[] emptyGroup = HashTables.emptyGroup;
        keySet = new ObjectIndexSet();
        PendingRemovals emptySet = EmptySets.emptySet;
        removedKeys = new PendingRemovals();
        sortedLeadingItems = new ArrayList();
        sortedTrailingItems = new ArrayList();
        sortedPrependItems = new ArrayList();
        sortedAppendItems = new ArrayList();
        callbacks = new ArrayList();
        // Created last and handed this queue, after every collection field has been assigned.
        nodeHost = new DefaultNodeHost(this);
    }

    /**
     * Adds the node's main-axis size to offset[0] and returns the new total, floored at 0. For
     * example, 10 plus size 5 stores and returns 15. -20 plus size 5 stores -15 but returns 0, so
     * the stored running value can go negative.
     */
    public static int accumulateOffset(int[] offset, LayoutNode node) {
        node.getClass();
        int extendedOffset = offset[0] + node.mainAxisSize;
        offset[0] = extendedOffset;
        return Math.max(0, extendedOffset);
    }

    public final long takeFirstCallbackValue() {
        ArrayList arrayList = this.callbacks;
        // With no queued callbacks the result is 0.
        if (arrayList.size() > 0) {
            Preconditions2.checkCast(arrayList.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Installs nodeManager as currentHost and keeps the previous host. Every placeable of every
     * node in list is reset before the key bookkeeping begins.
     */
    public final void dispatch(int offsetX, int offsetY, ArrayList list, LayoutHost nodeManager, MeasureContext obj, boolean reverse, boolean animate, int startIndex, int endIndex) {
        LayoutHost previousHost = this.currentHost;
        this.currentHost = nodeManager;
        int list1_size = list.size();
        int i = 0;
        while (i < list1_size) {
            Object element = list.get(i);
            LayoutNode node = (LayoutNode) element;
            List list2 = node.placeables;
            int list2_size = list2.size();
            int j = 0;
            while (j < list2_size) {
                Object obj3 = list2.get(j);
                Placeable placeable = (Placeable) obj3;
                placeable.reset();
                j++;
            }
            i++;
        }

        // With no tracked keys, pending state is flushed and no items are positioned.
        if (this.keySet.isEmpty()) {
            flushKeySet();
            return;
        }

        LayoutNode firstNode = (LayoutNode) CollectionUtils.firstOrNull(list);

        // The flag is 0 only when animate is set and reverse is not. For example, reverse false
        // with animate true gives 0, and every other pair gives 1.
        int isReverseFlag = (!reverse && animate) ? 0 : 1;

        // Every tracked key starts out as a removal candidate; keys still present in the list are taken out below.
        long[] control = this.keySet.metadata;
        // metadata packs eight one-byte slot tags into each long, read from the lowest byte up. A
        // slot's key sits at index group*8 + slot. length is the index of the last group scanned.
        int length = control.length - 2;
        if (length >= 0) {
            Object[] key_slots = this.keySet.keys;
            int groupIterator = 0;

            int groupSize;
            while (true) {
                long bits = control[groupIterator];
                // A group that fails this mask test is skipped whole; otherwise each of its slots
                // is checked.
                boolean hasFullGroup = (~bits << 7 & bits & -9187201950435737472L) != -9187201950435737472L;

                if (hasFullGroup) {
                    // The group size is 8 for every group except the last, which gets 7. For
                    // example, with three metadata longs, length is 1: group 0 scans 8 slots,
                    // group 1 scans 7, and the loop then stops.
                    groupSize = 8 - (~(groupIterator - length) >>> 31);
                    int groupSlot = 0;
                    while (true) {
                        if (groupSlot >= groupSize) {
                            break;
                        }

                        // A tag below 128 marks an occupied slot, so its key becomes a removal
                        // candidate.
                        if ((bits & '\u00ff') < 128) {
                            PendingRemovals removals = this.removedKeys;
                            Object keyLayoutSlot = key_slots[(groupIterator << 3) + groupSlot];
                            removals.add(keyLayoutSlot);
                        }
                        bits >>= 8;
                        groupSlot++;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }

                if (groupIterator != length) {
                    groupIterator++;
                    continue;
                }
                break;
            }
        }

        // Keys of nodes still in the list are dropped from removedKeys and from keySet, and the
        // nodes' placeables are reset again.
        int nodeIterator = 0;
        int nodeSize = list.size();
        while (true) {
            if (!(nodeIterator < nodeSize)) {
                break;
            }

            LayoutNode node = (LayoutNode) list.get(nodeIterator);
            Object key = node.key;
            List nodeChildren = node.placeables;

            PendingRemovals nodeRemovedKeys = this.removedKeys;
            nodeRemovedKeys.remove(key);

            int childCount = nodeChildren.size();
            for (int index = 0; index < childCount; index++) {
                Object keyLambdaInsurance = nodeChildren.get(index);
                Placeable keyLambdaInsurance2 = (Placeable) keyLambdaInsurance;
                keyLambdaInsurance2.reset();
            }
            // The value removed for the key goes through checkCast.
            Object indexKeySlotsDECKLambda = this.keySet.remove(node.key);
            Preconditions2.checkCast(indexKeySlotsDECKLambda);

            ++nodeIterator;
        }

        // One-element running offset shared by every accumulateOffset call below. Arrays.fill
        // resets it to 0 between sections.
        int[] accumulator = new int[1];
        ArrayList trailingNodes = this.sortedTrailingItems;
        ArrayList leadingNodes = this.sortedLeadingItems;

        // The leading and trailing lists are ordered by the previous host only when the flag is
        // set and an earlier dispatch left a host.
        if (isReverseFlag != 0 && previousHost != null) {
            if (!leadingNodes.isEmpty()) {
                if (leadingNodes.size() > 1) {
                    ComparatorFactory comparator = new ComparatorFactory(previousHost, 2);
                    Sorting.sortWith(leadingNodes, comparator);
                }

                if (leadingNodes.size() > 0) {
                    Object firstLeadingNode = leadingNodes.get(0);
                    LayoutNode layoutNode = (LayoutNode) firstLeadingNode;
                    accumulateOffset(accumulator, layoutNode);
                    Object layoutHostReturnedObj = this.keySet.get(layoutNode.key);
                    Object objIsConditionNotNull = layoutHostReturnedObj;
                    objIsConditionNotNull.getClass();
                    Preconditions2.checkCast(objIsConditionNotNull);
                    layoutNode.getOffset(0);
                    throw null;
                } else {
                    int arrayIndiceStart = 0;
                    Arrays.fill(accumulator, arrayIndiceStart, 1, 0);
                }
            }

            if (!trailingNodes.isEmpty()) {
                if (trailingNodes.size() > 1) {
                    ComparatorFactory comparator = new ComparatorFactory(previousHost, 0);
                    Sorting.sortWith(trailingNodes, comparator);
                }

                if (trailingNodes.size() > 0) {
                    Object firstTrailingNode = trailingNodes.get(0);
                    LayoutNode layoutNode = (LayoutNode) firstTrailingNode;
                    accumulateOffset(accumulator, layoutNode);
                    Object layoutHostReturnedObj2 = this.keySet.get(layoutNode.key);
                    Object objIsConditionNotNull = layoutHostReturnedObj2;
                    objIsConditionNotNull.getClass();
                    Preconditions2.checkCast(objIsConditionNotNull);
                    layoutNode.getOffset(0);
                    throw null;
                } else {
                    int currentArrIndex = 0;
                    Arrays.fill(accumulator, currentArrIndex, 1, 0);
                }
            }
        }

        // A second scan over removedKeys, using the same group layout, looks up in keySet the
        // stored value of each key no longer in the list.
        long[] entryGroupMapKeys = this.removedKeys.metadata;
        int entryGroupMapKeys2 = entryGroupMapKeys.length - 2;

        if (entryGroupMapKeys2 >= 0) {
            Object[] codeBlockKeyMap = this.removedKeys.elements;

            int sideDataIterator = 0;

            while (true) {
                long _longGroupEntryGroupMapKeys = entryGroupMapKeys[sideDataIterator];
                boolean sideDataBoolGroup = (~_longGroupEntryGroupMapKeys << 7 & _longGroupEntryGroupMapKeys & -9187201950435737472L) != -9187201950435737472L;
                if (sideDataBoolGroup) {

                    int sideDataIntLevel = 8 - (~(sideDataIterator - entryGroupMapKeys2) >>> 31);

                    int sideDataGroup = 0;
                    while (true) {
                        if (!(sideDataGroup < sideDataIntLevel)) {
                            break;
                        }
                        if ((_longGroupEntryGroupMapKeys & '\u00ff') < 128) {
                            Object sideDataGroupMapKey = codeBlockKeyMap[(sideDataIterator << 3) + sideDataGroup];
                            Object sideDataGroupMapValue = this.keySet.get(sideDataGroupMapKey);
                            Preconditions2.checkCast(sideDataGroupMapValue);
                        }
                        _longGroupEntryGroupMapKeys >>= 8;
                        sideDataGroup++;
                    }
                    if (sideDataIntLevel != 8) {
                        break;
                    }
                }
                if (sideDataIterator != entryGroupMapKeys2) {
                    sideDataIterator++;
                } else {
                    break;
                }
            }
        }

        // Prepend items are ordered by the new host and placed before the list start at negative
        // main-axis offsets.
        ArrayList prependNodes = this.sortedPrependItems;

        if (!prependNodes.isEmpty()) {
            int prependItemsIndex = 0;
            if (prependNodes.size() > 1) {
                ComparatorFactory comparator = new ComparatorFactory(nodeManager, 3);
                Sorting.sortWith(prependNodes, comparator);
            }

            int prependItemsArraySize = prependNodes.size();

            int prependItemsIterator = 0;
            while (prependItemsIterator < prependItemsArraySize) {
                Object prependItemsArrayElement = prependNodes.get(prependItemsIterator);
                LayoutNode layoutNode = (LayoutNode) prependItemsArrayElement;
                Object returnedObjectFromKeySet = this.keySet.get(layoutNode.key);
                returnedObjectFromKeySet.getClass();
                Preconditions2.checkCast(returnedObjectFromKeySet);

                int accumulatedOffset = accumulateOffset(accumulator, layoutNode);
                int bfloor = 0;
                // In reverse, the base is the low 32 bits of the first list node's offset. For
                // example, base 100 with a first item of size 10 gives 90.
                if (reverse) {
                    LayoutNode bfloorPlusDefaultOffset = (LayoutNode) CollectionUtils.first(list);
                    long longBfloor = bfloorPlusDefaultOffset.getOffset(0);
                    long intBfloor = 0xFFFFFFFFL & longBfloor;
                    bfloor = (int) intBfloor;
                }

                // Without reverse, items of size 10 and 20 land at -10 and -30, because each is
                // placed by the total size up to and including itself.
                int bcookie = bfloor - accumulatedOffset;
                layoutNode.position(bcookie, offsetX, offsetY);

                if (isReverseFlag != 0) {
                    failOnItem(layoutNode);
                    throw null;
                }
                prependItemsIterator++;
            }

            // The running offset goes back to 0, so append items start from the origin.
            Arrays.fill(accumulator, prependItemsIndex, 1, 0);
        }

        ArrayList trailingItems = this.sortedAppendItems;

        if (!trailingItems.isEmpty()) {
            if (trailingItems.size() > 1) {
                // Append items are ordered by the new host and laid end to end from 0.
                ComparatorFactory comparator = new ComparatorFactory(nodeManager, 1);
                Sorting.sortWith(trailingItems, comparator);
            }

            int trailingItemsSize = trailingItems.size();
            int trailingItemsIndex = 0;
            while (true) {
                if (trailingItemsIndex < trailingItemsSize) {
                    Object currentTrailingItemArray = trailingItems.get(trailingItemsIndex);
                    LayoutNode currentTrailingItem = (LayoutNode) currentTrailingItemArray;
                    Object storedValue = this.keySet.get(currentTrailingItem.key);
                    Object storedValueRef = storedValue;
                    storedValueRef.getClass();
                    Preconditions2.checkCast(storedValueRef);

                    int offsetForContainer = accumulateOffset(accumulator, currentTrailingItem);
                    // The start of each append item is the running total minus its own size. Sizes
                    // 10 and 20 give positions 0 and 10.
                    int aboo = 0 - currentTrailingItem.mainAxisSize;
                    int bboo = aboo + offsetForContainer;
                    currentTrailingItem.position(bboo, offsetX, offsetY);

                    if (isReverseFlag != 0) {
                        failOnItem(currentTrailingItem);
                        throw null;
                    }
                    trailingItemsIndex++;
                } else {
                    break;
                }
            }
        }

        // Reversing puts the prepend item placed farthest before the start first. The list then
        // reads reversed prepends, the original nodes, then the appends.
        Collections.reverse(prependNodes);

        list.addAll(0, prependNodes);
        list.addAll(trailingItems);
        // The four work lists and removedKeys are emptied so the next dispatch starts clean;
        // keySet keeps its remaining keys.
        leadingNodes.clear();
        trailingNodes.clear();
        prependNodes.clear();
        trailingItems.clear();

        PendingRemovals removedKeys = this.removedKeys;
        removedKeys.clear();
    }

    /**
     * Scans keySet's value slots with the same eight-slot group walk as dispatch and then clears
     * the set. An empty set is left as it is.
     */
    public final void flushKeySet()
    {
        ObjectIndexSet improvedKeySet = this.keySet;
        if (improvedKeySet.isNotEmpty()) {
            Object[] values = improvedKeySet.values;
            long[] control = improvedKeySet.metadata;
            int length = control.length - 2;
            if (length >= 0)
            {
                int groupIterator = 0;
                while (true) {
                    long bits = control[groupIterator];
                    if ((~bits << 7 & bits & -9187201950435737472L) != -9187201950435737472L)
                    {
                        int groupSize = 8 - (~(groupIterator - length) >>> 31);

                        int j2 = 0;
                        while (true)
                        {
                            if (j2 >= groupSize)
                            {
                                break;
                            }
                            if ((bits & '\u00ff') < 128)
                            {
                                Preconditions2.checkCast(values[(groupIterator << 3) + j2]);
                                throw null;
                            }
                            bits >>= 8;
                            j2++;
                        }
                        if (groupSize != 8)
                        {
                            break;
                        }
                    }
                    if (groupIterator != length) {
                        groupIterator++;
                        continue;
                    } else {
                        break;
                    }
                }
            }
            improvedKeySet.clear();
        }
    }

    public final void failOnItem(LayoutNode object)
    {
        // A key with no stored value throws NullPointerException at getClass.
        Object owSecondItemAssign = this.keySet.get(object.key);
        Object value = owSecondItemAssign;
        value.getClass();
        Preconditions2.checkCast(value);
        throw null;
    }
}
