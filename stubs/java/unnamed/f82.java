package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/* Stand-in: a renamed value of two callbacks and a count, as SwitchTask kind 9 makes it. */
public final class f82 {
    public final Function4 a;
    public final Function1 b;
    public final int c;

    public f82(Function4 a, Function1 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
