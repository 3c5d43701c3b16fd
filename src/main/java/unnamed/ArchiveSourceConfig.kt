package unnamed

/**
 * The parser handed to ModArchiveSource (kind 0: the archive's XML answers, read by the
 * ArchiveParser companion functions).
 */
class ArchiveSourceConfig(@JvmField val kind: Int) : ArchiveParser
