/*
 * One-argument function that casts its argument to wr0 and reads the Boolean that U0 returns for
 * the stored index. It stores that value in the state's g field and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagSetter extends cc1 implements Function1<Object, Object>
{
    public final pl2 state;
    public final int index;
    
    public FlagSetter(final pl2 state, final int index) {
        super(1);
        this.state = state;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final pl2 state = this.state;
        final Boolean result = ((wr0) o).U0(this.index);
        state.g = result;
        return result;
    }
}
