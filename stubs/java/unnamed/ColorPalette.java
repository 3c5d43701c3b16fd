package unnamed;

/* Stand-in: Material3's ColorScheme (dark defaults), reduced to the colours the screens read. */
public final class ColorPalette {
    public final long primaryColor = ColorValues.fromArgb(0xFFD0BCFF);
    public final long containerColor = ColorValues.fromArgb(0xFF4F378B);
    public final long contentColor = ColorValues.fromArgb(0xFFEADDFF);
    public final long borderColor = ColorValues.fromArgb(0xFF938F99);
    public final long secondaryColor = ColorValues.fromArgb(0xFFCCC2DC);
    public final long onSurfaceVariantColor = ColorValues.fromArgb(0xFFCAC4D0);
    public final long onSurfaceColor = ColorValues.fromArgb(0xFFE6E1E5);
}
