package unnamed

/**
 * Kind 26 lists the subsongs of a module for the "subsongs" source (host: the context, target: the
 * archive reader); kind 5 pairs the browser activity (host) with its view model (target). Kind 13
 * is Compose's internal pointer event (host: the changes, target: the input event), which shares
 * the class.
 */
class ViewHolderState(@JvmField val kind: Int, @JvmField val host: Any, @JvmField val target: Any, @JvmField val flag: Boolean) {
    /** Kind 13: the pointer samples. */
    val items: Any get() = host

    /** The subsong names of a module file; a failure when they cannot be read. */
    suspend fun loadSubsongs(item: TrackRef): Result<List<String>> =
        Result.failure(UnsupportedOperationException("Subsongs of ${item.fileName} cannot be read"))
}
