/*
 * Adapts two Kotlin functions to lr2. i forwards a qq2 scope and a value to saver, d forwards a
 * value to mapper, and each returns the function's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairedSaveable implements lr2
{
    public final Function2 saver;
    public final Function1 mapper;
    
    public PairedSaveable(final Function2 saver, final Function1 mapper) {
        this.saver = saver;
        this.mapper = mapper;
    }
    
    @Override
    public final Object d(final Object o) {
        return this.mapper.invoke(o);
    }
    
    @Override
    public final Object i(final qq2 scope, final Object o) {
        return this.saver.invoke(scope, o);
    }
}
