/* Stand-in: kotlinx.coroutines' MutableStateFlow implementation (StateFlowImpl) under renamed names:
   StateHolders.create is MutableStateFlow(value), h/setState its value setter and i/updateState its
   updateState(expected, new), where a null expectation sets always. */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

open class StateHolder<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), StateCell<T> {
    fun h(newValue: T) {
        value = newValue
    }

    fun setState(newValue: T) {
        value = newValue
    }

    @Suppress("UNCHECKED_CAST")
    fun i(expected: Any?, newValue: T): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        return compareAndSet(expected as T, newValue)
    }

    override fun updateState(expected: Any?, newValue: T): Boolean = i(expected, newValue)

    fun update(newValue: T) {
        value = newValue
    }
}
