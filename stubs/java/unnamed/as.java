package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

/* Stand-in, an R8-merged name: androidx.documentfile's DocumentsContractApi19.queryForString (K: one
   text column of a document, null when it cannot be read), Compose runtime's LaunchedEffect(key, block)
   (k, over LaunchedEffects), a packed-long equality (z) and ColorModel's name of a packed model (Q). */
public final class as {
    private as() {
    }

    public static String K(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void k(Composer composer, Function2 block, Object key) {
        LaunchedEffects.launchedEffect(key, block, composer);
    }

    public static boolean z(long value, long other) {
        return value == other;
    }

    public static String Q(long model) {
        return model == Rgb.RGB ? "Rgb" : "Unknown";
    }
}
