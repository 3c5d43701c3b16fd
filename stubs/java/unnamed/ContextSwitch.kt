package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/* Stand-in: kotlinx.coroutines withContext under a renamed name; Kotlin for the suspend member. */
object ContextSwitch {
    suspend fun withContextSuspend(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)
}
