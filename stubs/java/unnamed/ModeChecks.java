package unnamed;

import kotlin.jvm.internal.Intrinsics;

/* Stand-in: Kotlin's parameter null checks (Intrinsics.checkNotNullParameter) under renamed names. */
public final class ModeChecks {
    private ModeChecks() {
    }

    public static void checkPlaybackMode(Object mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
    }

    public static void checkLoopMode(Object mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
    }
}
