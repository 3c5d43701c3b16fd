package unnamed;

import android.content.Context;

/* Stand-in: Compose runtime's Composer under the name u30; the class of the one composer instance (see Composer). */
public class u30 extends UiComposer {
    u30(Context context) {
        super(context);
    }
}
