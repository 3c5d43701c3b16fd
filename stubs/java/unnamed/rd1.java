package unnamed;

/* Stand-in: Compose foundation's LazyItemScope under its obfuscated name. */
public final class rd1 {
    public static final rd1 instance = new rd1();

    private rd1() {
    }
}
