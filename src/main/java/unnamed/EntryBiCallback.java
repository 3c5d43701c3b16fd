/*
 * Lets a list hand each row a one-argument function: invoke passes the stored item as the first
 * argument and the call's argument as the second, and returns the callback's result unchanged;
 * kind does not change the call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A two-argument row callback bound to its item; the remaining argument comes with the call. */
public final class EntryBiCallback implements Function1<Object, Object> {
    public final Function2 callback;
    public final SourceEntry item;
    public final int kind;

    public EntryBiCallback(Function2 callback, SourceEntry item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return this.callback.invoke(this.item, arg);
    }
}
