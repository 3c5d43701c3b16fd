package unnamed;

/* Stand-in: media3's SessionError, renamed. */
public class SessionError {
}
