package unnamed

/** A place a browser source can list: the root of a source, a folder, an archive path, ... */
interface MediaLocation

object RootLocation : MediaLocation

/** One row of a listing. */
interface SourceEntry

/** What opening a row leads to. */
interface SourceResult

/** A navigation option of a source (search by title, ...), picked with a query text. */
data class Key(val id: String, val label: String)

/** An action offered on a row. */
data class SourceAction(val id: String, val label: String)

enum class ScrollMode { NONE, SCROLLING, FIXED }

/** One page of a listing; the last flag is set when the page holds no real items. */
open class LoadResult(
    val items: List<SourceEntry>,
    val currentPage: Int,
    val totalPages: Int,
    val navOptions: List<Key>,
    val queryString: String?,
    val hasNext: Boolean,
)
