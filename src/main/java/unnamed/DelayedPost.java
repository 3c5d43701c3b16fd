/*
 * Runnable with two jobs chosen by switchId. With the no-argument constructor (0) it runs a
 * Callable and posts its value, together with a Result, to a Handler. With the three-argument
 * constructor (1) it runs a BlockJob for a Request and Callback on a blocking event loop. For job
 * 0 owner, first and second start null and must be assigned before run.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPost implements Runnable {
    public final int switchId;
    public Object owner;
    public Object first;
    public Object second;

    public DelayedPost() {
        this.switchId = 0;
    }

    public DelayedPost(DestroyCallback owner, Request request, Callback callback) {
        this.switchId = 1;
        this.owner = owner;
        this.first = request;
        this.second = callback;
    }

    @Override
    public final void run() {
        switch (this.switchId) {
            case 0:
        // If call throws an Exception it is dropped and null is posted as the value.
        Object value = null;
        try {
            value = ((Callable) this.owner).call();
        } catch (Exception e) {
        }
                Result result = (Result) this.first;
                ((Handler) this.second).post(new ResultNotifier(9, result, value));
                return;
            default:
        DestroyCallback destroyCallback = (DestroyCallback) this.owner;
        try {
            SettingsUiKt.runBlockingEventLoop(destroyCallback.context.withElement(Context2.ELEMENT), new BlockJob((Request) this.first, destroyCallback, (Callback) this.second, null, 11));
        } catch (Throwable th) {
            // Any Throwable from the blocking run goes to the DestroyCallback instead of leaving
            // run.
            destroyCallback.onError(th);
        }
        return;
        }
    }
}
