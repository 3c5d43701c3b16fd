package unnamed;

import android.content.Context;

/* Stand-in: Compose runtime's Composer under the name UiComposer; the one composer object (see Composer). */
public class UiComposer extends Composer {
    protected UiComposer(Context context) {
        super(context);
    }
}
