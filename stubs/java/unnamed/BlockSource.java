package unnamed;

/* Stand-in: the owner of a block counter of library code, renamed. */
public interface BlockSource {
}
