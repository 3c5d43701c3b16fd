/*
 * Suspension frame for SuspendInvoker.invoke. resumeWith records the resumed value, sets the sign
 * bit of label and calls the invoker again with 0, passing this frame back as its continuation.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
   public final SuspendInvoker invoker;
   public Object value;
   public int label;
   public InvocationResult result;

   public ContinuationWrapper(SuspendInvoker invoker, Continuation2 completion) {
      super(completion);
      this.invoker = invoker;
   }

   @Override
   public final Object resumeWith(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.invoker.invoke(0L, this);
   }
}
