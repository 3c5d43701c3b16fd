package unnamed

/** A playlist as the browser lists it; path is what a PlaylistLocation carries (the id). */
data class PlaylistSummary(val id: String, val path: String, val name: String)
