package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: the rulers block (R8 lambda) a layout call passes; nothing to place. */
public final class PlaceSpacer implements Function1<Object, Object> {
    public final int kind;

    public PlaceSpacer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
