package unnamed;

/* Stand-in: media3 MediaItem.LiveConfiguration under a renamed name; built from an unset builder. */
public final class AdsSettings {
    /**
     * None of the builder's values are kept; media3's LiveConfiguration copies its offsets and
     * playback speeds.
     */
    public AdsSettings(AdsSettingsBuilder builder) {
    }
}
