/* Stand-in: R8-merged runnable; kind 17 hands a loaded typeface to its FontCallback. */
package unnamed;

import android.graphics.Typeface;

public final class KindedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((FontCallback) first).onRetrieved((Typeface) second);
            return;
        }
        throw new IllegalStateException("No runnable of kind " + kind);
    }
}
