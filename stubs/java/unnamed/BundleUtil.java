package unnamed;

import android.os.Bundle;

/* Stand-in: androidx.core BundleCompat reads under a renamed name. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle getBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }
}
