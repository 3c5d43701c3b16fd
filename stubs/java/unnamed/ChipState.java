package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: the label and action a chip shows (Material3 chip content), renamed. */
public final class ChipState {
    public final String label;
    public final Function0<?> onClick;

    public ChipState(String label, Function0<?> onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
