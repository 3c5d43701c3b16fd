package unnamed;

/* Stand-in: Compose runtime's MovableContentStateReference, the movable content to insert. */
public interface MovableContentStateReference {
}
