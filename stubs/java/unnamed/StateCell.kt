/* Stand-in: kotlinx.coroutines' MutableStateFlow (its internal updateState) under a renamed name. */
package unnamed

interface StateCell<T> {
    fun updateState(expected: Any?, newValue: T): Boolean
}
