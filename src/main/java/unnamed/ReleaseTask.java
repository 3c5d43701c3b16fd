/*
 * Cancellable task whose cancelTask calls release on the wrapped PendingRelease, once per call.
 */
package unnamed;

public final class ReleaseTask extends CancellableTask {
    public final PendingRelease task;

    public ReleaseTask(PendingRelease task) {
        this.task = task;
    }

    @Override
    public final void cancelTask() {
        this.task.release();
    }
}
