/*
 * Answers whether a browser row stands for the track now playing by comparing row titles with the
 * playing title, artist and album.
 */
package unnamed;

/** Whether a browser row is the one playing, or holds it. */
public final class EntryMatching {
    private EntryMatching() {
    }

    /** A file row whose name is the playing title, by the playing artist when both name one. */
    public static boolean matchesTitleAndArtist(SourceEntry item, String title, String artist) {
        if (!(item instanceof ArchiveSource) || title == null) {
            return false;
        }
        ArchiveSource file = (ArchiveSource) item;
        // Names must match exactly, case included, and a missing artist on either side counts as a
        // match, so "Song" with a null artist matches a row "Song" by any artist.
        return file.name.equals(title) && (artist == null || file.artist == null || file.artist.equals(artist));
    }

    /** A folder, archive or playlist row named like the playing album, the collection it came from. */
    public static boolean matchesAlbum(SourceEntry item, String album) {
        // File rows never match an album, and a null album matches nothing.
        if (album == null || item instanceof ArchiveSource) {
            return false;
        }
        // Uses the same title SourceItems gives for display, so a row type without a title
        // compares as an empty string.
        return SourceItems.titleOf(item).equals(album);
    }
}
