package unnamed;

import android.widget.Button;

import kotlin.jvm.functions.Function0;

/* Stand-in: Material3's TextButton with a text label, renamed: a Button. */
public final class Buttons {
    private Buttons() {
    }

    public static void textButton(String label, Function0<?> onClick, Modifier modifier, Composer composer) {
        Button button = composer.emitView(Button.class, Modifiers.clickable(modifier == null ? ModifierFactory.modifier : modifier, onClick));
        button.setText(label);
        button.setAllCaps(false);
    }
}
