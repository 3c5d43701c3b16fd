/* Stand-in: renamed helpers: appcompat AppCompatResources.getColorStateList / getDrawable, and a client's execute. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Object executeRequest(RequestClient client, RequestTarget target, RequestOptions options) {
        return client.execute(target);
    }
}
