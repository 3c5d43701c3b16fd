package unnamed;

/* Stand-in: Compose foundation's Arrangement (Horizontal/Vertical), reduced to the spacing in dp between children. */
public class Arrangement {
    final float spacing;

    Arrangement(float spacing) {
        this.spacing = spacing;
    }
}
