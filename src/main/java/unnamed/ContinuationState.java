/*
 * t() records the resumed result, sets the top bit of label, re-enters id2.b with this state and
 * returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class ContinuationState extends r90 {
  public Object result;
  public int label;

  public ContinuationState(TaskContinuation continuation) {
    super(continuation);
  }

  @Override
  public final Object t(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    id2.b(null, null, this);
    return ab0.COROUTINE_SUSPENDED;
  }
}
