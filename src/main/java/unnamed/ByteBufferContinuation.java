/*
 * Suspension frame for BufferOps.readBuffer that keeps the parser and buffer between steps.
 * resumeWith stores the resumed value, sets label's sign bit and re-enters readBuffer with this
 * frame.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferContinuation extends Continuation2 {
   public Object value;
   public int label;
   public BufferParser parser;
   public ByteBuffer buffer;

   @Override
   public final Object resumeWith(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return BufferOps.readBuffer(null, null, this);
   }

   public ByteBufferContinuation(Continuation completion) {
      super(completion);
   }
}
