/*
 * Turns a one-argument row callback into a no-argument one: invoke calls it with the stored item
 * and returns its result, in the same way for either kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A row's callback bound to its item: kind 0 plays or opens it, kind 1 offers its actions. */
public final class EntryCallback implements Function0<Object> {
    public final Function1 callback;
    public final SourceEntry item;
    public final int kind;

    public EntryCallback(Function1 callback, SourceEntry item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.callback.invoke(this.item);
    }
}
