package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: the placement block (R8 lambda) that places one child at the origin. */
public final class PlaceRow implements Function1<Object, Object> {
    public final PlaceableChild placeable;
    public final int kind;

    public PlaceRow(PlaceableChild placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        // Places nothing, unlike Compose's block, which places the child.
        return kotlin.Unit.INSTANCE;
    }
}
