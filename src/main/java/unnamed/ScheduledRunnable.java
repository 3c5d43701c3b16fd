/*
 * Runnable with two steps picked by switchId. Step 0 makes the Item the node's current one, passes
 * it to onItem only if the node is attached, then hands schedule a new step 1 for the same pair
 * along with a NodeCallback. Step 1 disposes the Item only when the owner's state is a Marker and
 * otherwise does nothing.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {
    public final int switchId;
    public final Node owner;
    public final Item payload;

    public ScheduledRunnable(Node node, Item item, int switchId) {
        this.switchId = switchId;
        this.owner = node;
        this.payload = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchId) {
            case 0:
                Node node = this.owner;
                Item hoverInputEventNode = this.payload;
                node.current = hoverInputEventNode;
                if (node.attached) {
                    node.onItem(hoverInputEventNode);
                }
                node.schedule(new ScheduledRunnable(node, hoverInputEventNode, 1), new NodeCallback(1, node));
                return;
            default:
                Holder holder = this.owner;
                Item hoverInputEventNode2 = this.payload;
                if (holder.state instanceof Marker) {
                    hoverInputEventNode2.dispose();
                    return;
                }
                return;
        }
    }
}
