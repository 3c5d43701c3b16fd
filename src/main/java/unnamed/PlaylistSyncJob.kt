/*
 * Runs one of three host tasks for a ModuleInfo source, chosen by kind. Invoking the object as a
 * suspend function of a CoroutineScope goes through combine into invokeSuspend. Every branch of
 * combine makes the same call, so kind only matters in invokeSuspend. Kind 0 runs a HostSourceTask
 * through ScopeRunner, kind 1 runs a SourceTask on the repository host, and any other kind builds
 * a set of callbacks and runs a ModInfoHost with them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class PlaylistSyncJob(public val repository: ComposeHost, public val source: ModuleInfo, completion: Continuation<*>?, public val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is passed through; none of the branches below read it.
     */
    override suspend fun invoke(scope: CoroutineScope) = combine(scope)

    public suspend fun combine(scope: CoroutineScope): Unit {
        when (kind) {
            0 -> invokeSuspend(scope)
            1 -> invokeSuspend(scope)
            else -> invokeSuspend(scope)
        }

    }
    public suspend fun invokeSuspend(scope: CoroutineScope): Unit {
        when (kind) {
            0 -> {
                ScopeRunner.runScoped(HostSourceTask(repository, source, null, 3))

            }
            1 -> {
                HostRunner.runOnHost(repository, SourceTask(source, null, 1))

            }
            else -> {
                // The reader and both actions are created from the same source, and each is then
                // wrapped in its own callback before being handed to the host.
                val reader = SourceReader(source, 0)
                val action = SourceAction(source, 0)
                val secondaryAction = SourceAction(source, 1)
                val sourceCallback = SourceCallback(14, source)
                val readerCallback = ReaderCallback(4, reader)
                val actionCallback = ActionCallback(10, action)
                val startCallback = DefaultCallback(13)
                val threshold = HostDefaults.threshold
                val tracker = DragTracker()
                // The repository is the host the task runs on; tracker and secondaryAction are
                // passed directly, and the two null slots stay empty.
                HostRunner.runOnHost(repository, ModInfoHost(startCallback, tracker, null, readerCallback, sourceCallback, secondaryAction, actionCallback, null))

            }
        }
    }
}
