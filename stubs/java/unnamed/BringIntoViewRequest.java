package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;

/* Stand-in: Compose foundation's bring-into-view request (ContentInViewNode.Request): the bounds it
   asks for and the continuation resumed once they show. */
public final class BringIntoViewRequest {
    public Function0 currentBounds;
    public CancellableContinuation<kotlin.Unit> continuation;
}
