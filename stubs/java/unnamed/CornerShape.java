package unnamed;

/* Stand-in: Compose foundation's RoundedCornerShape, with one radius in dp. */
public final class CornerShape {
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
