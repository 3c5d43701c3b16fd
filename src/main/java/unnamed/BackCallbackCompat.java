/*
 * Connects an Activity to the platform back-invocation dispatcher. An Action is wrapped in a
 * BackCallbackAdapter and registered through BackCallbackHelper. The same adapter is returned so a
 * caller can later pass it to unregisterCallback, which turns the plain Object back into a
 * callback before removing it.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, Action function0) {
        // A null action fails here, before any adapter is created or registered.
        Objects.requireNonNull(function0);
        BackCallbackAdapter adapter = new BackCallbackAdapter(1, function0);
        BackCallbackHelper.register((OnBackInvokedDispatcher) dispatcher, adapter);
        return adapter;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        // BackCallbackHelper.asCallback turns the Object back into a callback; the dispatcher
        // argument is cast directly, so an argument of another type throws ClassCastException.
        OnBackInvokedCallback backCallback = BackCallbackHelper.asCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
