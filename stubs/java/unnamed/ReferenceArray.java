package unnamed;

import java.lang.ref.Reference;

/* Stand-in: an array of reference slots of library code, renamed. */
public final class ReferenceArray {
    public final Reference<?>[] slots;

    public ReferenceArray(Reference<?>[] slots) {
        this.slots = slots;
    }
}
