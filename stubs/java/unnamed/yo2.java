package unnamed;

/* Stand-in: Compose foundation's BackgroundKt.background(color, shape) under its obfuscated name. */
public final class yo2 {
    private yo2() {
    }

    public static mw1 o(mw1 modifier, long color, CornerShape shape) {
        return Modifiers.background((Modifier2) modifier, color, shape);
    }
}
