package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/* Stand-in: Compose foundation's bring-into-view request (ContentInViewNode.Request): the bounds it
   asks for and the continuation resumed once they show. */
public final class BringIntoViewRequest {
    public ou0 currentBounds;
    public CancellableContinuation<kotlin.Unit> continuation;
}
