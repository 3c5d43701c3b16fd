/* Stand-in: androidx.lifecycle's viewModelScope and kotlinx.coroutines' launch with its defaults mask,
   under a renamed name. */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

object ScopeLauncher {
    @JvmStatic
    fun scopeOf(model: BaseViewModel): CoroutineScope = getViewModelScope(model)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): TaskJob =
        createDeferredWithDefaults(scope, context, start, block, defaults)
}
