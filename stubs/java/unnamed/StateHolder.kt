/* Stand-in: kotlinx.coroutines' MutableStateFlow implementation (StateFlowImpl) under renamed names:
   StateHolders.create is MutableStateFlow(value), setState its value setter and updateState its
   updateState(expected, new), where a null expectation sets always. */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

open class StateHolder<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), StateCell<T> {
    fun setState(newValue: T) {
        value = newValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateState(expected: Any?, newValue: T): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        return compareAndSet(expected as T, newValue)
    }

    fun update(newValue: T) {
        value = newValue
    }
}
