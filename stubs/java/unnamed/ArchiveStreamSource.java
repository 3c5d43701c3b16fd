package unnamed;

/* Stand-in: a renamed library type ArchiveCacheJob's label 1 names (compile only; no job reaches it). */
public interface ArchiveStreamSource {
}
