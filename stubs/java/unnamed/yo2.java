package unnamed;

/* Stand-in: Compose foundation's BackgroundKt.background(color, shape) under its obfuscated name. */
public final class yo2 {
    private yo2() {
    }

    public static Modifier2 o(Modifier2 modifier, long color, CornerShape shape) {
        return Modifiers.background(modifier, color, shape);
    }
}
