package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in: Ktor HttpResponse, renamed: its coroutine context, call and body channel. */
public abstract class ClientResponse {
    public abstract CoroutineContext context();

    public abstract ClientCall call();

    public abstract Object content();
}
