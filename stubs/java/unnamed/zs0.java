package unnamed;

/* Stand-in: Compose UI text's FontWeight companion under its obfuscated name (k: Medium, l: SemiBold). */
public final class zs0 {
    public static final zs0 k = new zs0(500);
    public static final zs0 l = new zs0(600);

    final int weight;

    private zs0(int weight) {
        this.weight = weight;
    }
}
