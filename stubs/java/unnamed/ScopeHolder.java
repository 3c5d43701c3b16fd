package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;
import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/*
 * Stand-in: Ktor's HttpClient under a renamed name; wraps a real io.ktor.client.HttpClient. Its
 * coroutineContext is the client's, with the client's job seen as a CancellableJob.
 */
public final class ScopeHolder implements CoroutineScope, Closeable {
    public final HttpClient client;
    public final CoroutineContext coroutineContext;

    public ScopeHolder(HttpClientEngine engine, JobHolder config) {
        this.client = new HttpClient(engine, config.clientConfig);
        CoroutineContext context = client.getCoroutineContext();
        this.coroutineContext = context.plus(new CancellableJob(context.get(Job.Key)));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void close() {
        client.close();
    }
}
