/* Stand-in: kotlinx.coroutines.flow.MutableStateFlow(value) under a renamed name; StateHolder() is
   one holding null. */
package unnamed

object StateHolders {
    @JvmStatic
    fun <T> create(initial: T): StateHolder<T> = StateHolder(initial)
}

fun StateHolder(): StateHolder<Any?> = StateHolders.create(null)
