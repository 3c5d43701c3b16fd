/*
 * Calls flush on the held Host each time execute runs and returns Unit; both switchId branches do
 * the same thing, so switchId does not change the outcome.
 */
package unnamed;

import kotlin.Unit;

public final class FlushTask implements ValueProvider {
    public final int switchId;
    public final Host target;

    public FlushTask(Host host, int switchId) {
        this.switchId = switchId;
        this.target = host;
    }

    @Override
    public final Object execute() {
        switch (this.switchId) {
            case 0:
                this.target.flush();
                return Unit.INSTANCE;
            default:
                this.target.flush();
                return Unit.INSTANCE;
        }
    }
};
