package unnamed

/**
 * One module of an archive answer: its song title, artist (blank when the archive names none), size
 * as the archive writes it (such as "1,234 KB") and download url.
 */
data class ArchiveModule(
    val title: String,
    val artist: String,
    val size: String,
    val url: String,
)
