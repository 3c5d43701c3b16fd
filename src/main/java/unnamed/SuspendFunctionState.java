/*
 * Suspension frame for CoroutineOps.runSuspending that holds a result slot. resumeWith stores the
 * value, sets label's sign bit and re-enters with this frame.
 */
package unnamed;

public final class SuspendFunctionState extends Continuation2 {
   public Object value;
   public int label;
   public ResultSlot result;

   @Override
   public final Object resumeWith(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return CoroutineOps.runSuspending(null, 0.0F, this);
   }

   public SuspendFunctionState(Continuation completion) {
      super(completion);
   }
}
