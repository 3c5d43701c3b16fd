/* Stand-in: a kotlin function adapted to java.util.function.Function, renamed FunctionAdapter. */
package unnamed;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function<Object, Object> {
    public final int kind;
    public final Object function;

    public FunctionAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return ((Function1<Object, Object>) function).invoke(value);
    }
}
