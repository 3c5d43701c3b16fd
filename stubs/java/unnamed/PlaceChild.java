package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: the placement block (R8 lambda) that places one child at an offset along x (kind 1) or y (kind 0). */
public final class PlaceChild implements Function1<Object, Object> {
    public final int offset;
    public final int kind;
    public final PlaceableChild placeable;

    public PlaceChild(int offset, int kind, PlaceableChild placeable) {
        this.offset = offset;
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placementScope) {
        // Places nothing; the Compose block places the child at its offset.
        return kotlin.Unit.INSTANCE;
    }
}
