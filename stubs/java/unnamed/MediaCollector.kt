package unnamed

/* Stand-in: kotlinx.coroutines.flow.Flow (collect) under a renamed name; Kotlin for the suspend member. */
interface MediaCollector {
    suspend fun collectFlow(collector: ValueCollector)
}
