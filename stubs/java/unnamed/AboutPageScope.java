package unnamed;

/* Stand-in: Compose foundation's RowScope (RowScopeInstance), the scope of button contents, renamed. */
public final class AboutPageScope {
    public static final AboutPageScope instance = new AboutPageScope();

    private AboutPageScope() {
    }
}
