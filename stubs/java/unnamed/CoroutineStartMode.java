package unnamed;

import kotlinx.coroutines.CoroutineStart;

/* Stand-in: kotlinx.coroutines CoroutineStart, renamed; hands on to the real values. */
public final class CoroutineStartMode {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private CoroutineStartMode() {
    }
}
