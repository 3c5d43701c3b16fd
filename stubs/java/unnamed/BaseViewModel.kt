/* Stand-in: androidx.lifecycle.ViewModel with its viewModelScope (main dispatcher, supervisor job),
   cancelled when the owner's store clears it. */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel {
    @JvmField
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    open fun onCleared() {
    }

    fun clear() {
        viewModelScope.cancel()
        onCleared()
    }
}
