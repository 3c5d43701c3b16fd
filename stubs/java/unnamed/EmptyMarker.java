package unnamed;

/* Stand-in: Compose runtime's Composer.Empty type, as ComposerConstants.EMPTY declares it. */
public interface EmptyMarker {
}
