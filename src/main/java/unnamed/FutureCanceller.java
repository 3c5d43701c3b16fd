/*
 * Runnable that cancels the future when the shared task's result is a CancelledMarker. The kind
 * value does not change behaviour, because every branch runs the same check.
 */
package unnamed;

public final class FutureCanceller implements Runnable {
   public final int kind;
   public final SettableTask state;
   public final ExecutingFuture future;

   public FutureCanceller(SettableTask state, ExecutingFuture future, int kind) {
      this.kind = kind;
      this.state = state;
      this.future = future;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         if (this.state.result instanceof CancelledMarker) {
            // cancel(false) does not interrupt a thread that is already running the future.
            this.future.cancel(false);
         }
         break;
      default:
         if (this.state.result instanceof CancelledMarker) {
            this.future.cancel(false);
         }
      }

   }
}
