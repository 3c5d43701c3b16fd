package unnamed;

import java.util.ArrayList;

/* Stand-in: AndroidX activity's ActivityResultRegistry.LifecycleContainer: a lifecycle and the observers added to it. */
public final class ResultLauncherRecord {
    public final LifecycleRegistry lifecycle;
    public final ArrayList observers = new ArrayList();

    public ResultLauncherRecord(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
