/* Stand-in: the coroutine a clickable node launches to emit a press's release or cancel (kind 0
   for pending presses, 1 for the current one), renamed; with no interaction source collector here it
   only clears the press. */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InteractionTask(private val node: InteractionNode, private val press: PressEvent, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (node.currentPress === press) {
            node.currentPress = null
        }
    }
}
