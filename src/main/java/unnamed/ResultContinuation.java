/*
 * Suspension frame for SongCacheManager.resolveUri. resumeWith re-enters that method with this
 * frame, passes a suspension marker through unchanged and wraps any finished value in Result2.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
   public final SongCacheManager source;
   public Object value;
   public int label;

   public ResultContinuation(SongCacheManager source, Continuation2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object resumeWith(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      value = this.source.resolveUri(null, this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result2(value);
   }
}
