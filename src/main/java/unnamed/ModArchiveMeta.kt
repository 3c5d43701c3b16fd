package unnamed

/** An archive entry to extract: the archive's Uri, the entry's path in it and the file name to give it. */
data class ModArchiveMeta(@JvmField val archiveUri: String?, @JvmField val entryPath: String?, @JvmField val fileName: String?)
