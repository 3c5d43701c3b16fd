package unnamed;

/* Stand-in: Compose foundation's BringIntoViewRequestPriorityQueue, the queued bring-into-view requests. */
public final class BringIntoViewRequestPriorityQueue {
    public final nz1 requests = new nz1();
}
