package unnamed

/* Stand-in: an upstream kotlinx.coroutines Flow (collect) under a renamed name; Kotlin for the suspend member. */
interface UpstreamFlow {
    suspend fun collectInto(collector: ValueCollector)
}
