/* Stand-in: kotlinx.coroutines MutableStateFlow under a renamed name; hands on to a real kotlinx MutableStateFlow. */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableValueFlow(@JvmField val flow: MutableStateFlow<Any?>) : StateFlow<Any?> by flow {
    override var value: Any?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    /**
     * StateFlowImpl's updateState(expected, new) as the callers use it: a null [expected] sets the
     * value whatever it is; otherwise the value is set only while it still equals [expected].
     */
    fun compareAndSet(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expected, update)
    }
}
