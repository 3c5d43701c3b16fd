package unnamed;

/* Stand-in: media3 MediaItem.ClippingProperties under a renamed name; built from an unset builder it clips nothing. */
public final class LiveSettings {
    public LiveSettings(LiveSettingsBuilder builder) {
    }
}
