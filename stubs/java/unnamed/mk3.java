package unnamed;

/* Stand-in: kotlin.Unit under its obfuscated name. */
public final class mk3 {
    public static final mk3 a = new mk3();

    private mk3() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
