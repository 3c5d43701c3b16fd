package unnamed;

import android.content.Context;

/* Stand-in: Compose runtime's Composer under the name u30; the class of the one composer instance
   (see Composer). The one-letter members are the composer's obfuscated method names. */
public class u30 extends UiComposer {
    /** The composition state, slot table, group stack and providers SwitchTask kind 2 swaps (unused here). */
    public p30 M;
    public kz2 G;
    public int[] o;
    public ny1 v;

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
