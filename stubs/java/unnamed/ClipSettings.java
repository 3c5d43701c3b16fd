package unnamed;

/* Stand-in: media3 MediaItem.RequestMetadata (its EMPTY instance) under a renamed name. */
public final class ClipSettings {
    public static final ClipSettings UNSET = new ClipSettings();

    private ClipSettings() {
    }
}
