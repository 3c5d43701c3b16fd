package unnamed;

/* Stand-in: what ModExportCoroutine label 0 (extract an archive entry to Downloads) is handed: the
   archive's uri, the entry's path in it and the file name to save it under. */
public final class ModArchiveMeta {
    public final String archiveUri;
    public final String entryPath;
    public final String fileName;

    public ModArchiveMeta(String archiveUri, String entryPath, String fileName) {
        this.archiveUri = archiveUri;
        this.entryPath = entryPath;
        this.fileName = fileName;
    }
}
