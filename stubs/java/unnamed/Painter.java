package unnamed;

/* Stand-in: Compose UI graphics' Painter, as the drawable resource it paints. */
public final class Painter {
    public final int resourceId;

    public Painter(int resourceId) {
        this.resourceId = resourceId;
    }
}
