package unnamed;

import android.media.session.MediaController;

/* Stand-in: support-media-compat MediaControllerCompat's implementation, renamed: the framework controller it wraps. */
public class ControllerHolder {
    public final MediaController controller;

    public ControllerHolder(MediaController controller) {
        this.controller = controller;
    }
}
