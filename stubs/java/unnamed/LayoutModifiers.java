package unnamed;

/* Stand-in: Compose foundation's SizeKt (width, height, size, fillMaxWidth as base, fillMaxSize)
 * with ColumnScope's align, renamed. */
public final class LayoutModifiers {
    public static final Modifier base = ViewModifier.size(ViewModifier.WIDTH, -1.0F);
    public static final Modifier fillMaxSize = base.then(ViewModifier.size(ViewModifier.HEIGHT, -1.0F));

    private LayoutModifiers() {
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(ViewModifier.size(ViewModifier.WIDTH, width));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(ViewModifier.size(ViewModifier.HEIGHT, height));
    }

    public static Modifier size(Modifier modifier, float size) {
        return width(height(modifier, size), size);
    }

    public static Modifier align(Modifier modifier, LayoutAlignment alignment, int unused) {
        ViewModifier align = new ViewModifier(ViewModifier.ALIGN);
        align.alignment = alignment;
        return modifier.then(align);
    }
}
