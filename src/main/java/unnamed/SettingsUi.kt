package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The scope a view model's work runs in; it ends when the view model is cleared. */
fun getViewModelScope(model: BaseViewModel): CoroutineScope = model.viewModelScope

/** Starts a task in the scope; a null context or start takes the default (bits 1 and 2 of defaults). */
fun createDeferredWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend (CoroutineScope) -> Unit,
    defaults: Int,
): TaskJob = TaskJob(
    scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
    ) { block(this) },
)
