/* Stand-in: androidx.sqlite FrameworkSQLiteDatabase's reflection lazies (14: SQLiteDatabase.getThreadSession, 15: SQLiteSession.beginTransaction). */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class IndexedInitializer implements Function0<Object> {
    public final int index;

    public IndexedInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        try {
            Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            getThreadSession.setAccessible(true);
            if (index == 14) {
                return getThreadSession;
            }
            for (Method method : getThreadSession.getReturnType().getDeclaredMethods()) {
                // Takes any four-parameter beginTransaction by name; androidx.sqlite's lazy looks
                // it up by its exact parameter types.
                if (method.getName().equals("beginTransaction") && method.getParameterCount() == 4) {
                    method.setAccessible(true);
                    return method;
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
