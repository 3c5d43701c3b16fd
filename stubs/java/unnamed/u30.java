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
    /** inserting as the node start left it (ComposeUiNode emission checks it). */
    public boolean S;
    /** The composite key hash, which the node setters take and the views do not need. */
    public long T;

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

    public final u30 Z(int key) {
        startRestartGroup(key);
        return this;
    }

    /** The restart scope of the group that ends (see endRestartGroup). */
    public final zk2 t() {
        endRestartGroup();
        return new zk2();
    }

    /** changedInstance. */
    public final boolean h(Object value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final jb2 l() {
        return new jb2(currentCompositionLocalScope());
    }

    public final void b0() {
        startNode();
        S = inserting;
    }

    public final void k(NodeFactory factory) {
        createNode(NodeProperties.constructor);
    }

    public final void l0() {
        useNode();
    }

    /** consume. */
    public final Object j(CompositionLocal local) {
        return consume(local);
    }
}
