package unnamed;

import android.content.Context;

/* Stand-in: AndroidX activity's OnContextAvailableListener. */
public interface ContextAvailableListener {
    void onContextAvailable(Context context);
}
