package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/* Stand-in: Material3's single-line TextField, renamed: an EditText showing the value and reporting
   each edit through onValueChange. */
public final class TextFields {
    private static final java.util.WeakHashMap<EditText, Watcher> WATCHERS = new java.util.WeakHashMap<>();

    private TextFields() {
    }

    public static void textField(String value, Function1<? super String, ?> onValueChange, String placeholder, Modifier modifier, Composer composer) {
        EditText field = composer.emitView(EditText.class, modifier == null ? ModifierFactory.modifier : modifier);
        Watcher watcher = WATCHERS.get(field);
        if (watcher == null) {
            field.setSingleLine(true);
            // Material3's TextField asks for no search key by default, but this stub always sets
            // one.
            field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            watcher = new Watcher();
            field.addTextChangedListener(watcher);
            WATCHERS.put(field, watcher);
        }
        watcher.onValueChange = null;
        if (!field.getText().toString().equals(value)) {
            field.setText(value);
            field.setSelection(value.length());
        }
        field.setHint(placeholder);
        field.setTextColor(ColorValues.toArgb(ColorValues.textColor));
        watcher.onValueChange = onValueChange;
    }

    static final class Watcher implements TextWatcher {
        Function1<? super String, ?> onValueChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (onValueChange != null) {
                onValueChange.invoke(s.toString());
            }
        }
    }
}
