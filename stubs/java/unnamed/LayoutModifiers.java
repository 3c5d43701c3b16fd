package unnamed;

/* Stand-in: Compose foundation's SizeKt (width, height, size, fillMaxWidth as base, fillMaxSize)
 * with ColumnScope's align, renamed. */
public final class LayoutModifiers {
    public static final Modifier2 base = ViewModifier.size(ViewModifier.WIDTH, -1.0F);
    public static final Modifier2 fillMaxSize = base.then(ViewModifier.size(ViewModifier.HEIGHT, -1.0F));

    private LayoutModifiers() {
    }

    public static Modifier2 width(Modifier2 modifier, float width) {
        return modifier.then(ViewModifier.size(ViewModifier.WIDTH, width));
    }

    public static Modifier2 height(Modifier2 modifier, float height) {
        return modifier.then(ViewModifier.size(ViewModifier.HEIGHT, height));
    }

    public static Modifier2 size(Modifier2 modifier, float size) {
        return width(height(modifier, size), size);
    }

    public static Modifier2 align(Modifier2 modifier, LayoutAlignment alignment, int unused) {
        ViewModifier align = new ViewModifier(ViewModifier.ALIGN);
        align.alignment = alignment;
        return modifier.then(align);
    }
}
