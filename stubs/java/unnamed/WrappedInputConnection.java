package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/* Stand-in: emoji2 EmojiInputConnection, renamed: wraps an EditText's input connection. */
public final class WrappedInputConnection extends InputConnectionWrapper {
    public final EditorInfo info;
    public final EditText editText;

    /**
     * Unlike emoji2's, deleteSurroundingText is not overridden to delete emoji whole.
     */
    public WrappedInputConnection(EditorInfo info, InputConnection connection, EditText editText) {
        super(connection, false);
        this.info = info;
        this.editText = editText;
    }
}
