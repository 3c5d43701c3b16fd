package unnamed;

/* Stand-in: Compose UI text's FontWeight with its companion's Medium and SemiBold. */
public final class FontWeight {
    public static final FontWeight medium = new FontWeight(500);
    public static final FontWeight semiBold = new FontWeight(600);

    final int weight;

    private FontWeight(int weight) {
        this.weight = weight;
    }
}
