package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/* Stand-in: androidx.documentfile's DocumentsContractApi19.queryForString (one text column of a
   document, null when it cannot be read), renamed. */
public final class DocumentsContractApi19 {
    private DocumentsContractApi19() {
    }

    /**
     * There is no default argument; null stands in for the library's caller-given default.
     */
    public static String queryForString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
