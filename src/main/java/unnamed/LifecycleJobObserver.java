/*
 * Starts, cancels and finishes a job in step with lifecycle events. The start event launches a
 * BlockJob in the scope and stores it in the shared JobHolder. The stop event cancels whatever job
 * that holder has and then clears it. ON_DESTROY resumes the destroy callback with the unit
 * result. Only the holder links the start branch to the stop branch.
 */
package unnamed;

// Runs the block while the lifecycle is between the start and the stop event.
public final class LifecycleJobObserver implements LifecycleEventListener {
    public final LifecycleEvent startEvent;
    public final JobHolder jobHolder;
    public final TaskScope scope;
    public final LifecycleEvent stopEvent;
    public final DestroyCallback destroyCallback;
    public final StateHolder stateHolder;
    public final LifecycleBlock owner;

    public LifecycleJobObserver(LifecycleEvent lifecycleEvent, JobHolder jobHolder, TaskScope coroutineScope, LifecycleEvent lifecycleEvent2, DestroyCallback destroyCallback, StateHolder stateHolder, LifecycleBlock lifecycleBlock) {
        this.startEvent = lifecycleEvent;
        this.jobHolder = jobHolder;
        this.scope = coroutineScope;
        this.stopEvent = lifecycleEvent2;
        this.destroyCallback = destroyCallback;
        this.stateHolder = stateHolder;
        this.owner = lifecycleBlock;
    }

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == this.startEvent) {
            LifecycleBlock owner = this.owner;
            StateHolder stateHolder = this.stateHolder;
            // This replaces the holder's job without looking at the old one, so the stop branch
            // only ever cancels the most recent job started here.
            this.jobHolder.value = SettingsUiKt.createDeferredWithDefaults(this.scope, null, null, new BlockJob(stateHolder, owner, null, 9), 3);
        } else {
            // The stop and destroy checks are separate ifs. If the stop event is ON_DESTROY, the
            // job is cancelled and cleared first, and then the callback is resumed.
            if (lifecycleEvent == this.stopEvent) {
                CancellableJob cancellableJob = (CancellableJob) this.jobHolder.value;
                if (cancellableJob != null) {
                    cancellableJob.cancel(null);
                }
                // Clearing the holder turns a second stop event into a no-op, because the null
                // check above then skips the cancel.
                this.jobHolder.value = null;
            }
            if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                this.destroyCallback.resume(UnitResult.INSTANCE);
            }
        }
    }
}
