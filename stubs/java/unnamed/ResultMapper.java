package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: an R8-merged mapping lambda of library code, renamed: kind 13 converts through its ValueHandler. */
public final class ResultMapper implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ResultMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        return ((ValueHandler) target).convert(input);
    }
}
