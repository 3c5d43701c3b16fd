/* Stand-in: the Compose pointer-input gesture pieces that PlaylistSyncJob (library code R8-merged
   into ModExportCoroutine label 3, which nothing in the build starts) names under renamed names:
   ComposeHost the PointerInputScope, ModuleInfo the gesture's callbacks, ScopeRunner coroutineScope,
   HostRunner awaitPointerEventScope, and the detector's parts. Pointer input is not served by the
   plain Compose stand-in, so they only compile; running a detector fails. */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

interface ComposeHost

interface ModuleInfo

object ScopeRunner {
    suspend fun runScoped(block: Any): Unit = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (CoroutineScope) -> Unit)(this)
    }
}

object HostRunner {
    suspend fun runOnHost(host: ComposeHost, block: Any): Unit = throw UnsupportedOperationException("Pointer input is not served")
}

object HostDefaults {
    @JvmField
    val threshold = 0f
}

class HostSourceTask(val host: ComposeHost, val source: ModuleInfo, val completion: Continuation<*>?, val kind: Int)

class SourceTask(val source: ModuleInfo, val completion: Continuation<*>?, val kind: Int)

class SourceReader(val source: ModuleInfo, val kind: Int)

class SourceCallback(val kind: Int, val source: ModuleInfo)

class ReaderCallback(val kind: Int, val reader: SourceReader)

class ActionCallback(val kind: Int, val action: SourceAction)

class DefaultCallback(val kind: Int)

class DragTracker

class ModInfoHost(
    val onStart: DefaultCallback,
    val tracker: DragTracker,
    val onEnd: Any?,
    val onReader: ReaderCallback,
    val onSource: SourceCallback,
    val secondaryAction: SourceAction,
    val onAction: ActionCallback,
    val onCancel: Any?,
)

/** R8-merged name: the detector's action over its callbacks shares SourceAction's name. */
fun SourceAction(source: ModuleInfo, kind: Int): SourceAction = SourceAction("pointer", kind.toString())
