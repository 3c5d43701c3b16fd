package unnamed

/** A file of a playlist as the browser lists it. */
data class PlaylistTrack(val uriString: String, val name: String)
