package unnamed;

import android.os.Bundle;

import androidx.media3.session.SessionCommand;

/* Stand-in: media3 SessionCommand under a renamed name; it is the real-named stand-in. */
public final class CustomCommand extends SessionCommand {
    public CustomCommand(String action, Bundle extras) {
        super(action, extras);
    }
}
