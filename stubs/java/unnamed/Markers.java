package unnamed;

/* Stand-in: Compose runtime's Composer.Empty under the name Markers.empty (the same object as ComposerConstants.EMPTY). */
public final class Markers {
    public static final Object empty = ComposerConstants.EMPTY;

    private Markers() {
    }
}
