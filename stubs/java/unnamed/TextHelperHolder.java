package unnamed;

import android.widget.EditText;

/* Stand-in: emoji2 EmojiEditTextHelper, renamed: its helper is the kind-8 TypedHolder on the same EditText. */
public final class TextHelperHolder {
    public final Object helper;

    public TextHelperHolder(EditText editText) {
        this.helper = new TypedHolder(editText, 8);
    }
}
