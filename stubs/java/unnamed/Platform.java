package unnamed;

import android.util.Log;

/* Stand-in: OkHttp's Platform (its log), renamed; logs through android.util.Log, whose levels are
   OkHttp's (4 info, 5 warn). */
public class Platform {
    public static Platform instance = new Platform();

    public void log(int level, String message, Throwable thrown) {
        Log.println(level, "OkHttp", thrown == null ? message : message + '\n' + Log.getStackTraceString(thrown));
    }
}
