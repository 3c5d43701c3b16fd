package unnamed

/**
 * One file inside an archive, as TypedHolder.fetchUri lists it: the normalized path ("a/b.mod",
 * folders kept, no leading slash) and the uncompressed size, null when the archive does not say.
 */
data class ArchiveItem(val path: String, val size: Long?)
