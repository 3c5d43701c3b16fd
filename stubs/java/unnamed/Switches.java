package unnamed;

import android.widget.Switch;

import kotlin.jvm.functions.Function1;

/* Stand-in: Material3's Switch, renamed: an android Switch; a toggle reports the new state through
   onCheckedChange. */
public final class Switches {
    private Switches() {
    }

    public static void switchControl(boolean checked, Function1<? super Boolean, ?> onCheckedChange, Modifier modifier, Composer composer) {
        Switch view = composer.emitView(Switch.class, modifier == null ? ModifierFactory.modifier : modifier);
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.invoke(isChecked));
    }
}
