package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the holder's flow through the collector of the given variant.
fun collectSongsJob(
	service: FlowHolder,
	target: SongTarget,
	variant: Int
): suspend CoroutineScope.() -> Unit = {
	service.flow.collect(SongCollector(target, variant))
}
