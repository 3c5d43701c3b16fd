package unnamed;

import android.media.AudioAttributes;

/* Stand-in: androidx.media AudioAttributesCompat, renamed: its fields and the framework attributes built from them. */
public final class AudioAttributesData {
    public AudioAttributes audioAttributes;
    public int contentType;
    public int flags;
    public int usage;
    public int capturePolicy;
    public boolean hapticsMuted;
    public int spatializationBehavior;
    public boolean contentSpatialized;
}
