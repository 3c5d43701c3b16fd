/* Stand-in: kotlinx.coroutines.flow.MutableStateFlow(value) under a renamed name. */
package unnamed

object StateHolders {
    @JvmStatic
    fun <T> create(initial: T): StateHolder<T> = StateHolder(initial)
}
