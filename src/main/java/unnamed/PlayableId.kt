package unnamed

/** A playable media id's parts: the source it was listed in, the location there, and the track. */
data class PlayableId(val moduleId: String, val location: MediaLocation, val track: TrackRef)
