package unnamed;

import android.view.View;

/* Stand-in: the placeholder box a loading list item shows (a Box with the modifier's size and a
 * surface-variant background), renamed. */
public final class ItemBox {
    private ItemBox() {
    }

    public static void render(Modifier modifier, Composer composer, int changed) {
        long color = ColorValues.withAlpha(0.12F, ((ColorPalette) composer.consume(LocalColorPalette.instance)).contentColor);
        composer.emitView(View.class, Modifiers.background(modifier, color, null));
    }
}
