package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/*
 * Stand-in: Guava's AbstractFuture (as bundled into the app) under a renamed name; hands on to
 * Guava's. state mirrors what the future holds once done: a Marker when cancelled, else the value
 * or the failure's cause; null while pending.
 */
public class Holder extends AbstractFuture<Object> {
    public volatile Object state;

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            state = new Marker(wasInterrupted());
            return;
        }
        try {
            state = Futures.getDone(this);
        } catch (ExecutionException e) {
            state = e.getCause();
        }
    }
}
