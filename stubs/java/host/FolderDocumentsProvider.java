package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.Arrays;

/* Stand-in: the system's documents provider (the storage access framework's external-storage
   provider, which Robolectric does not have; Robolectric's resolver only calls a provider's plain
   query, which the framework's DocumentsProvider refuses, so this is a plain provider over the same
   Uris). It serves the folders of this machine as document trees: a document's id is its absolute
   path, and any folder can be a tree's root. It answers what the app asks: a document, a folder's
   children, open, create and delete, each only inside the tree of the Uri. The host (launcher, tests)
   registers it under AUTHORITY with the content resolver and, as a documents provider, with the
   package manager, and answers the folder picker with treeUri(folder). */
public final class FolderDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_SIZE, Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS};

    /** The tree Uri the folder picker gives for a folder. */
    public static Uri treeUri(File folder) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A document or, for a ".../children" Uri, the documents in a folder. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        File file = document(uri);
        File[] files = "children".equals(uri.getLastPathSegment()) ? file.listFiles() : new File[]{file};
        if (files != null) {
            Arrays.sort(files);
            for (File each : files) {
                String mime = each.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(each.getName());
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, each.getAbsolutePath()).add(Document.COLUMN_DISPLAY_NAME, each.getName())
                        .add(Document.COLUMN_SIZE, each.isDirectory() ? null : each.length())
                        .add(Document.COLUMN_MIME_TYPE, mime != null ? mime : "application/octet-stream")
                        .add(Document.COLUMN_LAST_MODIFIED, each.lastModified())
                        .add(Document.COLUMN_FLAGS, each.isDirectory() ? 0 : Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = document(uri);
        if (!file.isFile()) {
            throw new FileNotFoundException("No file " + file);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * DocumentsContract.deleteDocument's call: the document of the "uri" extra; createDocument's: an
     * empty file of the display name in the folder of the "uri" extra, whose Uri it answers.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"android:createDocument".equals(method) && !"android:deleteDocument".equals(method)) {
            // Rename, copy, move and the other document calls go to the plain provider and are not
            // served, unlike a real documents provider.
            return super.call(method, arg, extras);
        }
        Uri uri = extras.getParcelable("uri", Uri.class);
        File file = document(uri);
        Bundle out = new Bundle();
        if ("android:createDocument".equals(method)) {
            // The mime_type extra is not read, so even a folder type gives an empty file, and an
            // existing name fails; the system provider makes a folder for that type and picks a
            // unique name instead.
            File created = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
            try {
                if (!file.isDirectory() || !created.createNewFile()) {
                    throw new IllegalStateException("Could not create " + created);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, created.getAbsolutePath()));
            return out;
        }
        if (!file.delete()) {
            throw new IllegalStateException("Could not delete " + file);
        }
        return out;
    }

    /** The file a document Uri names; under a tree Uri it must lie inside the tree. */
    private static File document(Uri uri) {
        String id = DocumentsContract.isTreeUri(uri) && uri.getPathSegments().size() < 4
                ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
        if (DocumentsContract.isTreeUri(uri)) {
            String tree = DocumentsContract.getTreeDocumentId(uri);
            if (!id.equals(tree) && !id.startsWith(tree.endsWith("/") ? tree : tree + "/")) {
                throw new SecurityException("Document " + id + " is not in the tree " + tree);
            }
        }
        return new File(id);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
