package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/* Stand-in: the system's media store (its "media" provider, which Robolectric does not have), only
   the Downloads collection as the app writes to it: a row inserted there is a file in the shared
   storage's public folders at the row's relative_path and _display_name; open and delete act on that file, an
   update (is_pending) on a row finds it. The host (launcher, tests) registers it under MediaStore.AUTHORITY. */
public final class DownloadsMediaProvider extends ContentProvider {
    private final Map<Long, File> files = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String[] path = (folder != null ? folder : Environment.DIRECTORY_DOWNLOADS).split("/", 2);
        File top = Environment.getExternalStoragePublicDirectory(path[0]);
        File target = new File(path.length > 1 ? new File(top, path[1]) : top, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        if (!uri.getPathSegments().contains("downloads") || !target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
            return null;
        }
        long id = nextId++;
        files.put(id, target);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException("No row " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The values are ignored and a known row only counts as one updated row, so is_pending is
        // never stored, unlike the media store, which keeps that column.
        return files.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        File file = files.remove(id);
        return file != null && (file.delete() || !file.exists()) ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Nothing can be queried in this stub, while the media store answers a query with a cursor
        // over its rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
