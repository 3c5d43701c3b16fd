package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import unnamed.DocumentsContractApi19;

/* Stand-in: androidx.documentfile's DocumentFile (not served by Maven Central): a tree document read
   through DocumentsContract. */
public final class DocumentFile {
    private final Context context;
    private final Uri uri;

    private DocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * No API check here; androidx's fromTreeUri gives null below API 21.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String id = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        return new DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id));
    }

    public String getName() {
        return DocumentsContractApi19.queryForString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }
}
