package unnamed;

/* Stand-in: Material3's HorizontalDivider under its obfuscated name: a full-width line of the
   thickness (dp) and colour given. */
public final class vr3 {
    private vr3() {
    }

    public static void d(Modifier2 modifier, float thickness, long color, u30 composer, int changed, int defaults) {
        Modifier2 base = modifier == null ? LayoutModifiers.base : LayoutModifiers.base.then(modifier);
        Spacers.spacer(composer, Modifiers.background(LayoutModifiers.height(base, thickness), color, null));
    }
}
