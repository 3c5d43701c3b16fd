/* Stand-in: R8-merged factory lambda; kind 11 makes a per-target semaphore as wide as its holder's. */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KindedFactory implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public KindedFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object key) {
        if (kind == 11) {
            return new AsyncSemaphore(((AsyncSemaphore) ((ContextHolder) owner).secondary).getPermits());
        }
        throw new IllegalStateException("No factory of kind " + kind);
    }
}
