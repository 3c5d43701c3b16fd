/*
 * Single-argument constructor reference that wraps a Throwable in a new ThrowableHolder.
 * CONSTRUCTOR_REF is the shared instance, and a non-Throwable argument fails the cast with
 * ClassCastException.
 */
package unnamed;

public final class ThrowableWrapperFactory extends ConstructorReference implements SingleArgFunction {
   public static final ThrowableWrapperFactory CONSTRUCTOR_REF = new ThrowableWrapperFactory(1, ThrowableHolder.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);

   @Override
   public final Object invoke(Object argument) {
      Throwable error = (Throwable)argument;
      return new ThrowableHolder(error);
   }

   public ThrowableWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
