package unnamed;

/* Stand-in: Material3's HorizontalDivider composable (DividerKt), renamed: a full-width line of the
   thickness (dp) and colour given. */
public final class Dividers {
    private Dividers() {
    }

    /**
     * defaults is ignored, so thickness and color are always used as passed.
     */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Modifier base = modifier == null ? LayoutModifiers.base : LayoutModifiers.base.then(modifier);
        Spacers.spacer(composer, Modifiers.background(LayoutModifiers.height(base, thickness), color, null));
    }
}
