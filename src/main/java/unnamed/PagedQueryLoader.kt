package unnamed

class PagedQueryLoader(
    private val source: String,
    private val repo: BrowseHelper,
    private val page: Int,
    private val size: Int,
    private val filter: zq1,
    private val callback: qw2
) {
    suspend fun load() {
        val result = runCatching { loads() }
        if (result.isSuccess) {
            callback.k(result.getOrThrow())
        }
        // Any failure in loads is reported to the callback as code -1.
        if (result.exceptionOrNull() != null) {
            callback.k(mg1.b(-1))
        }
    }
    
    private suspend fun loads(): mg1 {
        val rawItems = when {
            source == "root" -> BrowseHelper.loadHomeItems(repo)
            source == "queue" -> repo.getQueueItems()
            source.startsWith("browser|") -> {
                // An unparseable browser id and any unknown source both return code -3 instead of
                // throwing.
                val (parentId, parent) = repo.parseBrowserId(source) ?: return mg1.b(-3)
                repo.loadChildren(parentId, parent)
            }
            else -> return mg1.b(-3)
        }
        val items = rawItems.paginate(page, size)
        return mg1.c(h51.j(items), filter)
    }

    // Returns the requested page; an empty list stays empty, invalid paging returns everything.
    private fun <T> List<T>.paginate(page: Int, size: Int): List<T> {
        if (isEmpty()) return emptyList()
        if (page < 0 || size <= 0) return this
        // Page 2 with size 10 gives items 20..29. A short last page is cut at the list end, and a
        // start past the end gives an empty list.
        val startIndex = page * size
        return if (startIndex < this.size) {
            subList(startIndex, (startIndex + size).coerceAtMost(this.size))
        } else emptyList()
    }
}
