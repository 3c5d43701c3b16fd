package unnamed;

/* Stand-in: support-media-compat MediaSessionCompat as media3 holds it, renamed: its implementation. */
public class LegacySession {
    public final Object impl;

    public LegacySession(Object impl) {
        this.impl = impl;
    }
}
