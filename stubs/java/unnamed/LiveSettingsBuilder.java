package unnamed;

/* Stand-in: media3 MediaItem.ClippingConfiguration.Builder under a renamed name (nothing set: the whole item plays). */
public final class LiveSettingsBuilder {
}
