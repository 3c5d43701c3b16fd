package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

/* Stand-in: support-media-compat PlaybackStateCompat.CustomAction, renamed. */
public final class CustomActionData {
    public String action;
    public CharSequence name;
    public int icon;
    public Bundle extras;
    public PlaybackState.CustomAction customActionFwk;
}
