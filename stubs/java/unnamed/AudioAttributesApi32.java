package unnamed;

import android.media.AudioAttributes;

/* Stand-in: androidx.media AudioAttributesCompat's API 32 setters, renamed. */
public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder, boolean spatialized) {
        builder.setIsContentSpatialized(spatialized);
    }
}
