package unnamed;

/* Stand-in: Compose foundation's Arrangement.Start and Arrangement.Top, renamed. */
public final class Arrangements {
    public static final Arrangement rowArrangement = new Arrangement(0.0F);
    public static final Arrangement top = new Arrangement(0.0F);

    private Arrangements() {
    }
}
