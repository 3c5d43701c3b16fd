package unnamed;

import java.util.List;

/* Stand-in: Compose runtime's composition source-information result under its obfuscated name. */
public final class i30 {
    public final List a;

    public i30(List a) {
        this.a = a;
    }
}
