package unnamed;

/*
 * Stand-in: Compose snapshot statics (Snapshot.current, makeCurrentNonObservable,
 * restoreNonObservable) under a renamed name, and Kotlin's Result.throwOnFailure merged in. The plain Compose stand-in keeps no snapshots, so no
 * snapshot is ever current and reads are never observed.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static ReadSnapshot currentSnapshot() {
        return null;
    }

    public static Object makeCurrentNonObservable(ReadSnapshot snapshot) {
        return null;
    }

    public static void restoreNonObservable(ReadSnapshot snapshot, Object previous, Object observer) {
    }

    /** kotlin.ResultKt.throwOnFailure, merged here: a failed Result passed in is thrown. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
