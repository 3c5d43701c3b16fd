package unnamed;

/* Stand-in: Compose UI graphics' SolidColor brush. */
public final class SolidColorBrush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }
}
