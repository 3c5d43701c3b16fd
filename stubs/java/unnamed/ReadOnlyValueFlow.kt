/* Stand-in: kotlinx.coroutines ReadonlyStateFlow (asStateFlow / stateIn results) under a renamed name. */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyValueFlow(@JvmField val source: StateFlow<Any?>) : StateFlow<Any?> by source
