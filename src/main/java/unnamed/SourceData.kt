package unnamed

/** What a TypedHolder of kind 4 holds: the app's playback source (PlaybackController). */
interface SourceData
