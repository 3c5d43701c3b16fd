package unnamed;

/* Stand-in: Compose UI's TextUnit sp(Int): the size packed with the Sp type in the high bits and the
   float in the low 32 (0 is unspecified). */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int sp) {
        return 0x100000000L | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
    }

    /** The size in sp of a packed TextUnit, or the fallback when it is unspecified. */
    static float value(long unit, float fallback) {
        return unit == 0L ? fallback : Float.intBitsToFloat((int) unit);
    }
}
