package unnamed;

/* Stand-in: okhttp3.RequestBody under its obfuscated name. */
public abstract class wm2 {
}
