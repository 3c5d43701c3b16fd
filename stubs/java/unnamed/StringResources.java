package unnamed;

import android.content.Context;

/* Stand-in: Compose UI's StringResources_androidKt (stringResource), renamed: reads the real string resources. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getResources().getString(id);
    }

    public static String stringResourceFormatted(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getResources().getString(id, args);
    }
}
