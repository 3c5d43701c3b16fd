package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/* Stand-in: emoji2 EmojiTextWatcher, renamed: the watcher an EditText helper installs, and its switch. */
public final class TextWatcherImpl implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public Object initCallback;

    public TextWatcherImpl(EditText editText) {
        this.editText = editText;
    }

    /** Called when emoji loading ends; with no emoji font here there is nothing to redraw. */
    public static void applyLoadState(EditText editText, int loadState) {
        if (loadState == CompatRegistry.LOAD_STATE_SUCCEEDED && editText != null) {
            editText.invalidate();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * EmojiTextWatcher processes emoji in each edit here, but this stub's watcher ignores every
     * edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
