package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/* Stand-in: support-media-compat PlaybackStateCompat, renamed: its fields and the framework state built from them. */
public final class PlaybackStateData {
    public int state;
    public long position;
    public float speed;
    public long updateTime;
    public long bufferedPosition;
    public long actions;
    public CharSequence errorMessage;
    public List<CustomActionData> customActions = new ArrayList<>();
    public long activeItemId;
    public Bundle extras;
    public PlaybackState playbackStateFwk;
}
