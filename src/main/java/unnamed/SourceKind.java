/*
 * Four origins; defaultId embeds the constant's name, so renaming one changes track ids.
 */
package unnamed;

/** Where a track comes from; the playback controller labels them in this order. */
public enum SourceKind {
    LOCAL_URI,
    ASSET,
    ONLINE_URL,
    ARCHIVE_ENTRY;
}
