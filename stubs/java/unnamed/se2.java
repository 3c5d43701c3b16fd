package unnamed;

/* Stand-in: media3's custom layout list (the empty/default value b) under its obfuscated name. */
public final class se2 {
    public static final se2 b = new se2();
}
