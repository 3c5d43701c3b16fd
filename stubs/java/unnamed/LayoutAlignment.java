package unnamed;

/* Stand-in: Compose UI's Alignment (Horizontal/Vertical), as the Android gravity it maps to. */
public final class LayoutAlignment {
    final int gravity;

    LayoutAlignment(int gravity) {
        this.gravity = gravity;
    }
}
