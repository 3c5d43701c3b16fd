package unnamed;

import android.media.AudioAttributes;

/* Stand-in: androidx.media AudioAttributesCompat's API 29 setters, renamed. */
public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void setHapticsMuted(AudioAttributes.Builder builder, boolean muted) {
        builder.setHapticChannelsMuted(muted);
    }
}
