package unnamed;

/* Stand-in: the empty MediaSessionCompat.Callback the compat session registers by default, renamed. */
public final class DefaultSessionCallback extends SessionCallback {
}
