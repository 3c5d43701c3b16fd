package unnamed;

/* Stand-in: Material3's LocalTypography, renamed. */
public final class LocalTextStyles {
    public static final CompositionLocal instance = new CompositionLocal(new TextStyles());

    private LocalTextStyles() {
    }
}
