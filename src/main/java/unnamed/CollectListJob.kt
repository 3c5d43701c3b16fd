package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the holder's flow into a fresh list through the collector of the given variant.
fun collectListJob(
	service: FlowHolder,
	target: ListTarget,
	variant: Int
): suspend CoroutineScope.() -> Unit = {
	val cached = ArrayList<Any?>()
	service.flow.collect(ListCollector(cached, target, variant))
}
