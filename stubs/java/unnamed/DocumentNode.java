package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/* Stand-in: androidx.documentfile's TreeDocumentFile under a renamed, R8-merged name (kind and flag
   of the merged class kept): a document of a tree, its children found by display name. */
public final class DocumentNode {
    public final int kind;
    public final Object context;
    public final Object uri;
    public final boolean flag;

    public DocumentNode(int kind, Context context, Uri uri, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
        this.flag = flag;
    }

    public static DocumentNode forTree(Context context, Uri treeUri) {
        String id = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        return new DocumentNode(27, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id), false);
    }

    /** The child document with the display name, or null. */
    public DocumentNode findChild(String name) {
        Uri parent = (Uri) uri;
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(parent, DocumentsContract.getDocumentId(parent));
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME};
        try (Cursor cursor = ((Context) context).getContentResolver().query(children, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (name.equals(cursor.getString(1))) {
                    return new DocumentNode(27, (Context) context, DocumentsContract.buildDocumentUriUsingTree(parent, cursor.getString(0)), false);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
