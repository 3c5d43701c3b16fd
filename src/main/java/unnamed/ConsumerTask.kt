/*
 * Defines a coroutine body that, whatever its scope, callback or kind, always throws
 * UnsupportedOperationException naming its kind, so every launch of it ends in that failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task SwitchTask2's opcode 27 launches (undispatched) with a callback; kind 17 is the only kind
 * built. Nothing in the program builds that opcode, and what the task hands its callback is not
 * known from any caller, so running it fails saying so rather than making a value up.
 */
class ConsumerTask(private val callback: Consumer, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("ConsumerTask kind $kind: what it hands its callback is not known")
    }
}
