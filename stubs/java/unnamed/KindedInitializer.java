/* Stand-in: R8-merged lazy initializer; kind 3 is the InputMethodManager of the holder's view. */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class KindedInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public KindedInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            View view = (View) ((ContextHolder) owner).primary;
            return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        throw new IllegalStateException("No initializer of kind " + kind);
    }
}
