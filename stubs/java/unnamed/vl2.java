package unnamed;

/* Stand-in: media3's media button preferences (the empty/default value k) under its obfuscated name. */
public final class vl2 {
    public static final vl2 k = new vl2();
}
