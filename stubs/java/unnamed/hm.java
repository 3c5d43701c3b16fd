package unnamed;

/* Stand-in: Compose foundation's PaddingKt under its obfuscated name: e0 padding(horizontal,
   vertical), f0 the same with its defaults mask (bit 0 horizontal, bit 1 vertical), h0 padding(start,
   top, end, bottom) with its defaults mask. */
public final class hm {
    private hm() {
    }

    public static Modifier2 e0(Modifier2 modifier, float horizontal, float vertical) {
        return Modifiers.paddingOf(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    public static Modifier2 f0(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        int sides = ((defaults & 1) != 0 ? 5 : 0) | ((defaults & 2) != 0 ? 10 : 0);
        return Modifiers.paddingOf(modifier, horizontal, vertical, horizontal, vertical, sides);
    }

    public static Modifier2 h0(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifiers.paddingOf(modifier, start, top, end, bottom, defaults);
    }
}
