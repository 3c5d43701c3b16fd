package unnamed;

import kotlin.ResultKt;

/*
 * Stand-in: Compose snapshot statics (Snapshot.current, makeCurrentNonObservable,
 * restoreNonObservable) under a renamed name. The plain Compose stand-in keeps no snapshots, so no
 * snapshot is ever current and reads are never observed. R8-merged with kotlin.ResultKt.throwOnFailure.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Always null here, unlike Compose, where the current snapshot is never null.
     */
    public static ReadSnapshot currentSnapshot() {
        return null;
    }

    public static Object makeCurrentNonObservable(ReadSnapshot snapshot) {
        return null;
    }

    public static void restoreNonObservable(ReadSnapshot snapshot, Object previous, Object observer) {
    }

    /** Rethrows the failure a suspended call resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
