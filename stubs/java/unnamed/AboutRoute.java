package unnamed;

/* Stand-in: Compose foundation's ColumnScope (ColumnScopeInstance), renamed. */
public final class AboutRoute {
    public static final AboutRoute instance = new AboutRoute();

    private AboutRoute() {
    }
}
