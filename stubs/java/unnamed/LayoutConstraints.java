package unnamed;

/* Stand-in: Compose UI unit's Constraints value class (boxed), packed as maxWidth (high 32 bits) and maxHeight (low 32 bits). */
public final class LayoutConstraints {
    public final long value;

    public LayoutConstraints(long value) {
        this.value = value;
    }
}
