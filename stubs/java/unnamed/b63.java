package unnamed;

/* Stand-in: Kotlin's SuspendLambda under its obfuscated name: a suspend block of the given arity
   whose r (create) binds its scope to a fresh copy and whose t (invokeSuspend) runs the body. */
public abstract class b63 implements q90 {
    public final q90 completion;

    protected b63(int arity, q90 completion) {
        this.completion = completion;
    }

    public abstract q90 r(q90 completion, Object scope);

    public abstract Object t(Object result);
}
