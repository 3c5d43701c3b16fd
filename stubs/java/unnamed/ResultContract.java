package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/* Stand-in: AndroidX activity's result contracts under a renamed name; kind 0 is OpenDocumentTree
   (the system folder picker, giving the picked tree Uri or null). */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance builds the folder-picker intent.
     */
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        if (input instanceof Uri) {
            intent.putExtra("android.provider.extra.INITIAL_URI", (Uri) input);
        }
        return intent;
    }

    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == android.app.Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
