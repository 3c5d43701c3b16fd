package unnamed;

/*
 * Stand-in: media3 MediaSessionLegacyStub's owner of the legacy session, renamed. The manifest's media
 * button receiver is built before any session, so one holder serves it: the session in use sets its
 * legacy session here.
 */
public class MediaSessionHolder {
    public static final MediaSessionHolder current = new MediaSessionHolder(null);

    public LegacySession session;

    public MediaSessionHolder(LegacySession session) {
        this.session = session;
    }
}
