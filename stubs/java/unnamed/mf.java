package unnamed;

import android.graphics.PorterDuff;

/* Stand-in: androidx.appcompat's default tint mode holder under its obfuscated name. */
public final class mf {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private mf() {
    }
}
