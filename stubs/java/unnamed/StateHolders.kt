/* Stand-in: kotlinx.coroutines.flow.MutableStateFlow(value) under a renamed name; StateHolder() is
   one holding null. */
package unnamed

object StateHolders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(initial: T): StateHolder<T> = x23(initial) as StateHolder<T>
}

fun StateHolder(): StateHolder<Any?> = StateHolders.create(null)
