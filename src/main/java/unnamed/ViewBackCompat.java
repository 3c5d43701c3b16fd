/*
 * Finds a View's back-invocation dispatcher and registers or unregisters callbacks on it.
 * Dispatcher and callback are passed as Object and cast, so arguments of another type throw
 * ClassCastException. wrapRunnable turns a non-null Runnable into a BackCallbackAdapter.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class ViewBackCompat {
    public static OnBackInvokedDispatcher findDispatcher(View v) {
        return v.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapRunnable(final Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new BackCallbackAdapter(3, runnable);
    }

    /**
     * Registers at a fixed priority of 1000000; the platform dispatcher prefers callbacks of
     * higher priority.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
