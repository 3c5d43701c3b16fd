package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose foundation's bring-into-view request under its obfuscated name: the bounds it
   asks for (a) and the continuation resumed once they show (b). */
public final class q80 {
    public Function0 a;
    public zm3 b;
}
