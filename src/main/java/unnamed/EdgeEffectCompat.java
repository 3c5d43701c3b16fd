/*
 * Wraps platform EdgeEffect, DisplayCutout and notification builder calls, and falls back when a
 * call throws. Creating an edge effect tries the two-argument constructor first. Distance reads
 * and pulls catch any Throwable and then report zero distance or use the older onPull.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Path;
import android.view.DisplayCutout;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // Any Throwable from the constructor that takes an attribute set falls back to the
            // one-argument constructor.
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            // A failing getDistance is reported as 0.
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public static float onPullCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            // onPullDistance returns the distance used. If it fails, onPull is applied instead and
            // 0 is returned.
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    public static void disableAuthRequirement(Notification.Action.Builder builder) { builder.setAuthenticationRequired(false);  }

    public static void setForegroundBehavior(Notification.Builder builder, int behavior) { builder.setForegroundServiceBehavior(behavior); }
}
