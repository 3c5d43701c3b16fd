package unnamed;

/* Stand-in: Compose foundation's LazyItemScope.animateItem, renamed; item animations do not apply to views. */
public final class ContentModifiers {
    private ContentModifiers() {
    }

    public static Modifier padded(Modifier modifier, Object fadeSpec, Object placementSpec) {
        return modifier;
    }
}
