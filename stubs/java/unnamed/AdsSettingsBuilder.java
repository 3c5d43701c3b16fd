package unnamed;

/* Stand-in: media3 MediaItem.LiveConfiguration.Builder under a renamed name (nothing set: not a live stream). */
public final class AdsSettingsBuilder {
}
