package unnamed;

/* Stand-in: media3 MediaSessionLegacyStub's owner of the legacy session, renamed. */
public class MediaSessionHolder {
    public final LegacySession session;

    public MediaSessionHolder(LegacySession session) {
        this.session = session;
    }
}
