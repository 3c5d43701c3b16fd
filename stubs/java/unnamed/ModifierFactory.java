package unnamed;

import java.util.Collections;

/* Stand-in: Compose UI's Modifier companion, the empty modifier. */
public final class ModifierFactory {
    public static final Modifier modifier = new Modifier(Collections.emptyList());

    private ModifierFactory() {
    }
}
