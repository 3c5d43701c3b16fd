package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/* Stand-in: Compose UI's helper preparing ActivityOptions for sending a PendingIntent (API 34+: the
   background activity start allowed), renamed. */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    public static ActivityOptions prepare(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}
