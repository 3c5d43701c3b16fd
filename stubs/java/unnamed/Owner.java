package unnamed;

import java.util.ArrayList;

/* Stand-in: a renamed owner keeping the updates it has still to apply. */
public final class Owner {
    public final ArrayList pendingUpdates = new ArrayList();
}
