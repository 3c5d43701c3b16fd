package unnamed;

import android.os.RemoteException;

/* Stand-in: support-media-compat IMediaControllerCallback, renamed: a controller listening to the session. */
public class ControllerCallback {
    public void onPlaybackStateChanged(PlaybackStateData state) throws RemoteException {
    }
}
