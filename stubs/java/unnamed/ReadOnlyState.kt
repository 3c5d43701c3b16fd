/* Stand-in: kotlinx.coroutines' read-only view of a MutableStateFlow (ReadonlyStateFlow), renamed. */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyState<T>(flow: StateFlow<T>) : StateFlow<T> by flow
