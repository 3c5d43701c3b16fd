package unnamed;

/* Stand-in: Material icons' Icons.Filled.Info, renamed. */
public final class AboutIcons {
    public static final IconVector info = new IconVector("Filled.Info");

    private AboutIcons() {
    }
}
