package unnamed;

import java.io.Closeable;
import java.io.IOException;

import kotlinx.coroutines.channels.ReceiveChannel;

/* Stand-in: Ktor's ByteReadChannel.cancel(), renamed. */
public final class ContentChannels {
    private ContentChannels() {
    }

    public static void cancelChannel(Object channel) throws IOException {
        if (channel instanceof ReceiveChannel) {
            ((ReceiveChannel<?>) channel).cancel(null);
        } else if (channel instanceof Closeable) {
            ((Closeable) channel).close();
        }
    }
}
