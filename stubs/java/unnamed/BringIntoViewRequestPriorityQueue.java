package unnamed;

/* Stand-in: Compose foundation's BringIntoViewRequestPriorityQueue, the queued bring-into-view requests. */
public final class BringIntoViewRequestPriorityQueue {
    public final MutableVector requests = new MutableVector();
}
