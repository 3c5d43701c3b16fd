package unnamed;

/* Stand-in: Material3's Typography (headlineSmall, titleMedium, bodyMedium, bodySmall), renamed. */
public final class TextStyles {
    public final TextAppearance headlineStyle = new TextAppearance(24.0F, true, 0L);
    /**
     * Material3's titleMedium is 16 sp, not 18.
     */
    public final TextAppearance titleStyle = new TextAppearance(18.0F, true, 0L);
    public final TextAppearance bodyStyle = new TextAppearance(14.0F, false, 0L);
    public final TextAppearance captionStyle = new TextAppearance(12.0F, false, 0L);
}
