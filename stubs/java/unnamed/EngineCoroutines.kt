/* Stand-in: the kotlin and kotlinx.coroutines pieces that ModuleTaskContinuation and PlayerController
   name under obfuscated names, handing on to the real ones:
   jb1 launch and withContext for compiled blocks;
   jb1 is an R8-merged name: its LazyColumn is Compose's (over the Compose stand-in, for
   ModuleInfoPanel).
   lg2, va3, ec3, ga0 and l are the types and child jobs of ModuleTaskContinuation kind 0, which
   nothing in the build starts: they only compile. */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object jb1 {
    /** LazyColumn(modifier, state, contentPadding, ..., content): the content padding pads the list. */
    @JvmStatic
    fun LazyColumn(changed: Int, defaults: Int, arrangement: Any?, alignment: Any?, fling: Any?, composer: Composer, overscroll: Any?, content: (Any?) -> Any?,
          state: LazyListState, modifier: Modifier, contentPadding: PaddingValues, reverse: Boolean) {
        // The padding wraps the list from outside, unlike LazyColumn's content padding, which
        // scrolls with the items; state, reverse, arrangement, alignment, fling and overscroll are
        // ignored.
        val padded = Modifiers.paddingOf(modifier, contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom, 0)
        LazyLists.lazyColumn(padded, { scope -> content(scope) }, composer, 0)
    }

    /** launch: block is a suspend (CoroutineScope) -> Unit. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend (CoroutineScope) -> Unit
        // mask is unused; a null context or start falls back to the default.
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { body(this) }
    }

    /** withContext: block is a compiled suspend lambda taking (scope, continuation). */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?): T = kotlinx.coroutines.withContext(context) {
        val scope = this
        @Suppress("UNCHECKED_CAST")
        block(object : TaskScope {
            override val coroutineContext = scope.coroutineContext
        }, object : TaskContinuation {}) as T
    }
}

class lg2

class va3

class ec3

class ga0(@JvmField val host: lg2?, @JvmField val state: va3?, @JvmField val completion: TaskContinuation?, @JvmField val kind: Int)

class l(@JvmField val host: lg2?, @JvmField val target: ec3?, @JvmField val completion: TaskContinuation?, @JvmField val kind: Int)
