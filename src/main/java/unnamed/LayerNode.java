/*
 * A node in singly linked chains kept by a CallbackRegistry, either under an int key in
 * entriesById or in the registry's globalEntries list. emitRect builds a BoundsSnapshot for the
 * node's attached owner and hands it to the BoundsCallback. Coordinates are first mapped into the
 * outermost coordinator when the owner's coordinator is an inner one. unlink takes the node out of
 * whichever chain holds it and clears its next link.
 */
package unnamed;

public final class LayerNode {
    public final CallbackRegistry owner;
    public final int key;
    public final AttachedNode ownerGroup;
    public final BoundsCallback sink;
    public long sortKey;
    public LayerNode next;
    public long startOffset;
    public long endOffset;

    public LayerNode(CallbackRegistry renderNode, int key, AttachedNode nodeCoordinator, BoundsCallback canvasDrawScope) {
        this.owner = renderNode;
        this.key = key;
        this.ownerGroup = nodeCoordinator;
        this.sink = canvasDrawScope;
        // sortKey starts at Long.MIN_VALUE.
        this.sortKey = Long.MIN_VALUE;
    }

    public final void emitRect(long leaf, long bottomRight, long windowPosition, long screenPosition, float[] matrix) {
        long timestamp = this.owner.timestamp;
        AttachedNode attachedNode = this.ownerGroup;
        Coordinator coordinator = NodeUtils.requireCoordinator(attachedNode, 2);
        UiNode uiNode = NodeUtils.requireUiNode(attachedNode);
        boolean attached = uiNode.isAttached();
        ModifierChain chain = uiNode.nodes;
        BoundsSnapshot snapshot;
        // A detached UiNode yields no snapshot, so the sink is not called.
        if (!attached) {
            snapshot = null;
        } else if (chain.outerCoordinator != coordinator) {
            // leaf holds an integer x in its high 32 bits and y in its low 32 bits. Each is turned
            // into a float and packed the same way for localPositionOf.
            long xBits = Float.floatToRawIntBits((int) (leaf >> 32));
            long packedPosition = (Float.floatToRawIntBits((int) (leaf & 4294967295L)) & 4294967295L) | (xBits << 32);
            long size = coordinator.size;
            Coordinator outer = chain.outerCoordinator;
            outer.getClass();
            long rounded = NodeUtils.roundToIntOffset(outer.localPositionOf(coordinator, packedPosition));
            // The bottom-right is the rounded top-left plus the coordinator size, half by half.
            // For example, rounded (10, 20) with size (30, 40) gives (40, 60).
            snapshot = new BoundsSnapshot(rounded, 4294967295L & ((int) (rounded & 4294967295L)) + ((int) (size & 4294967295L)) | ((long) (((int) (rounded >> 32)) + ((int) (size >> 32)))) << 32, windowPosition, screenPosition, timestamp, matrix, attachedNode);
        } else {
            // When the coordinator is the outermost one, the given corners are used as they are.
            snapshot = new BoundsSnapshot(leaf, bottomRight, windowPosition, screenPosition, timestamp, matrix, attachedNode);
        }
        if (snapshot == null) {
            return;
        }
        this.sink.invoke(snapshot);
    }

    /**
     * Searches the keyed chain under this node's key first. If the node is not in that chain, it
     * searches the globalEntries list.
     */
    public final void unlink() {
        LayerNode layerNode;
        CallbackRegistry registry = this.owner;
        int i = this.key;
        IntKeyMap entries = registry.entriesById;
        LayerNode layerNode2 = (LayerNode) entries.get(i);
        if (layerNode2 != null) {
            // When this node heads the keyed chain, a successor is written straight into the key's
            // slot and replaces the head.
            if (layerNode2 == this) {
                LayerNode layerNode3 = this.next;
                this.next = null;
                if (layerNode3 != null) {
                    int slot = entries.findInsertIndex(i);
                    Object[] values = entries.values;
                    Object previous = values[slot];
                    entries.keys[slot] = i;
                    values[slot] = layerNode3;
                    return;
                }
                // The only entry under the key: the key is dropped.
                entries.remove(i);
                // With no entries left under the key, a placed UiNode has its rect flag cleared in
                // the owner's rect manager.
                UiNode uiNode = NodeUtils.requireUiNode(this.ownerGroup.node);
                if (uiNode.placed) {
                    ((HostView) OwnerLookup.requireOwner(uiNode)).getRectManager().rects.updateFlag(uiNode.id, false);
                    return;
                }
                return;
            }
            // The head stays stored under the key while the chain is searched for this entry.
            int slot = entries.findInsertIndex(i);
            Object[] values = entries.values;
            Object previous = values[slot];
            entries.keys[slot] = i;
            values[slot] = layerNode2;
            // Follows next links to find this node's predecessor and splices this node out. If the
            // chain ends without a match, control goes on to the global list.
            while (true) {
                LayerNode layerNode4 = layerNode2.next;
                if (layerNode4 == null) {
                    break;
                }
                if (layerNode4 == this) {
                    layerNode2.next = this.next;
                    this.next = null;
                    return;
                }
                layerNode2 = layerNode4;
            }
        }
        LayerNode layerNode5 = registry.globalEntries;
        // A node at the head of the global list is removed by moving the head to its successor.
        if (layerNode5 == this) {
            registry.globalEntries = layerNode5.next;
            this.next = null;
            return;
        }
        if (layerNode5 != null) {
            layerNode = layerNode5.next;
        } else {
            layerNode = null;
        }
        // Walks the global list, keeping the previous node in layerNode6 so this node can be
        // spliced out. Reaching the end without a match leaves the list unchanged.
        while (true) {
            LayerNode layerNode6 = layerNode5;
            layerNode5 = layerNode;
            if (layerNode5 != null) {
                if (layerNode5 == this) {
                    if (layerNode6 != null) {
                        layerNode6.next = layerNode5.next;
                    }
                    this.next = null;
                    return;
                }
                layerNode = layerNode5.next;
            } else {
                return;
            }
        }
    }
}
