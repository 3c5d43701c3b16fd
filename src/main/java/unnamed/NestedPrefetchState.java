/*
 * Holds prefetch bookkeeping for a scheduler, with one prefetchQueues slot per entry of states,
 * each null until it is filled. index, pendingCount and active start at 0, 0 and false. An empty
 * states list causes a message to be passed to e71.a at construction.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchState {
    public final ph2 scheduler;
    public final List states;
    public final List[] prefetchQueues;
    public int index;
    public int pendingCount;
    public boolean active;
    
    public NestedPrefetchState(final ph2 scheduler, final List states) {
        this.scheduler = scheduler;
        this.states = states;
        this.prefetchQueues = new List[states.size()];
        if (states.isEmpty()) {
            e71.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
