/*
 * An immutable track description whose @JvmField fields Java reads directly, with equality over
 * all nine fields. defaultId joins kind, encoded source, encoded entry path and subsong with '|'.
 * An ONLINE_URL source "a b" with no entry and no subsong gives "track|ONLINE_URL|a%20b||-1".
 */
package unnamed

import android.net.Uri

/**
 * One playable track: a file, an app asset, an online module or an archive entry, optionally one
 * subsong of it. The playback controller and the media library turn it into a queue item.
 */
data class TrackRef(
    @JvmField val source: String,
    @JvmField val fileName: String,
    @JvmField val kind: SourceKind,
    @JvmField val playable: Boolean,
    @JvmField val subsongIndex: Int?,
    @JvmField val id: String,
    @JvmField val archiveUri: String?,
    @JvmField val archiveEntryPath: String?,
    @JvmField val archiveType: ArchiveType?,
) {
    /** The queue item's media id when the caller gives none: the same track and subsong give the same id. */
    fun defaultId(): String =
        "track|${kind.name}|${Uri.encode(source)}|${Uri.encode(archiveEntryPath.orEmpty())}|${subsongIndex ?: -1}"

    /**
     * of uses the name itself as the id rather than defaultId, and marks the track playable with
     * no subsong and no archive data.
     */
    companion object {
        /** An online file known only by its address and name. */
        @JvmStatic
        fun of(url: String, name: String) = TrackRef(url, name, SourceKind.ONLINE_URL, true, null, name, null, null, null)
    }
}
