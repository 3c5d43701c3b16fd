package unnamed;

/* Stand-in: Compose UI's PainterResources_androidKt (painterResource), renamed. */
public final class PainterResources {
    private PainterResources() {
    }

    /**
     * Ignores the composer and loads nothing, unlike Compose, which reads the drawable into a
     * painter.
     */
    public static Painter painterResource(int id, Composer composer) {
        return new Painter(id);
    }
}
