package unnamed;

import java.util.Collections;

/* Stand-in: Compose UI's Modifier companion under its obfuscated name (a: the empty modifier). */
public final class jw1 extends Modifier2 {
    public static final jw1 a = new jw1();

    private jw1() {
        super(Collections.emptyList());
    }
}
