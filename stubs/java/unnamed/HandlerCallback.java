package unnamed;

import android.os.Handler;
import android.os.Message;

/* Stand-in: an R8-merged Handler.Callback of library code, renamed: kind 1 hands messages to the receiver of its TypedHolder. */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        return kind == 1 && ((Receiver) ((TypedHolder) target).getExtra()).receive(message);
    }
}
