package unnamed;

/* Stand-in: Compose UI's ImageVector, reduced to its name; an icon shows as a small dot in its tint. */
public final class IconVector {
    public final String name;

    public IconVector(String name) {
        this.name = name;
    }
}
