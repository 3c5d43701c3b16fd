package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/* Stand-in: kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference) under a renamed
   name; the receiver it is bound to is kept in receiver. */
public abstract class BoundReference extends FunctionReferenceImpl {
    public BoundReference(int arity, Object receiver, Class owner, String name, String descriptor, int access, int flags) {
        // The access argument is dropped, since FunctionReferenceImpl takes no such value.
        super(arity, receiver, owner, name, descriptor, flags);
    }
}
