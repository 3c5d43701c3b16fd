package unnamed;

import android.content.Context;

/* Stand-in: Compose runtime's Composer under the name u30; the class of the one composer instance
   (see Composer). The one-letter members are the composer's obfuscated method names. */
public class u30 extends UiComposer {
    u30(Context context) {
        super(context);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed((Object) value);
    }

    public final boolean Q(int restarted, boolean mustRun) {
        return shouldExecute(restarted, mustRun);
    }

    public final void Y(int key) {
        startReplaceGroup(key);
    }

    public final Object N() {
        return rememberedValue();
    }

    public final void i0(Object value) {
        updateRememberedValue(value);
    }

    public final void p(boolean isNode) {
        endNode(isNode);
    }

    public final void T() {
        skipToGroupEnd();
    }
}
