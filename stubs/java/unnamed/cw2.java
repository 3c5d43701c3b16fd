package unnamed;

/* Stand-in: media3's Player.Commands (the empty/default value b) under its obfuscated name. */
public final class cw2 {
    public static final cw2 b = new cw2();
}
