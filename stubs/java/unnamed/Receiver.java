package unnamed;

import android.os.Message;

/* Stand-in: a message receiver of library code (media browser result receiver), renamed. */
public interface Receiver {
    boolean receive(Message message);
}
