/*
 * Holds an optional callback that d sets and c fires with this instance; b may be overridden to
 * supply another.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ol3 {
    public Function1 a;

    public Function1 b() {
        return a;
    }

    public abstract void a(ij0 drawScope);

    public final void c() {
        Function1 callback = b();
        // Until d is called, or while b returns null, c does nothing.
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void d(f6 callback) {
        this.a = callback;
    }
}
