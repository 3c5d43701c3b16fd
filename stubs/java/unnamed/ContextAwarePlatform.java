package unnamed;

import android.content.Context;

/* Stand-in: OkHttp's ContextAwarePlatform (an Android platform that holds the application context), renamed. */
public interface ContextAwarePlatform {
    Context getApplicationContext();
}
