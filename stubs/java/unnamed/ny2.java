package unnamed;

/* Stand-in: Compose foundation's SizeKt under its obfuscated name: a FillWholeMaxWidth, c
   FillWholeMaxSize, b height(dp). */
public final class ny2 {
    public static final rp0 a = new rp0(LayoutModifiers.base);
    public static final rp0 c = new rp0(LayoutModifiers.fillMaxSize);

    private ny2() {
    }

    public static Modifier2 b(Modifier2 modifier, float height) {
        return LayoutModifiers.height(modifier, height);
    }
}
