package unnamed;

/* Stand-in: media3's library session commands (the empty/default value g) under its obfuscated name. */
public final class lj2 {
    public static final lj2 g = new lj2();
}
