package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/* Stand-in: kotlinx.coroutines SharingStarted.Companion (Eagerly) under a renamed name. */
public final class SharingPolicies {
    public static final SharingPolicy Eagerly = new SharingPolicy(SharingStarted.Companion.getEagerly());

    private SharingPolicies() {
    }
}
