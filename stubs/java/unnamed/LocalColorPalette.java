package unnamed;

/* Stand-in: Material3's LocalColorScheme, renamed. */
public final class LocalColorPalette {
    public static final CompositionLocal instance = new CompositionLocal(new ColorPalette());

    private LocalColorPalette() {
    }
}
