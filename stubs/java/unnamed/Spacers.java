package unnamed;

import android.view.View;

/* Stand-in: Compose foundation's Spacer composable, renamed: an empty View of the modifier's size. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        composer.emitView(View.class, modifier);
    }
}
