/* Stand-in: the kotlin and kotlinx.coroutines pieces that ModuleTaskContinuation and PlayerController
   name under obfuscated names, handing on to the real ones:
   q90 Continuation, za0 CoroutineScope, b63 SuspendLambda (r = create, t = invokeSuspend), tn2 and
   un2 kotlin.Result's failure and box, cb0
   CoroutineStart, pe0 Job (g = cancel), jb1 launch (Q) and withContext (g0), l91 MutableStateFlow(v),
   jk2 ReadonlyStateFlow, qm0.g the empty list, z52.e SupervisorJob(), og0.a
   Dispatchers.Default, tm1.c Channel(capacity), fu0 a channel received as a flow, t22.e coerceIn.
   R8-merged names: z52.d Compose's Spacer, t22.v stringResource, m91.i Intrinsics.areEqual, jb1.k
   LazyColumn (over the Compose stand-in, for ModuleInfoPanel).
   lg2, va3, ec3, ga0 and l are the types and child jobs of ModuleTaskContinuation kind 0, which
   nothing in the build starts: they only compile. */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface q90

interface za0 : CoroutineScope

abstract class b63(@JvmField val arity: Int, @JvmField val completion: q90?) : q90 {
    abstract fun r(continuation: q90?, value: Any?): q90

    abstract fun t(input: Any?): Any?
}

class tn2(@JvmField val exception: Throwable)

class un2(@JvmField val value: Any?) {
    fun exceptionOrNull(): Throwable? = (value as? tn2)?.exception
}

enum class cb0 { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }

class pe0(@JvmField val job: Job) {
    fun g(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

object jb1 {
    /** LazyColumn(modifier, state, contentPadding, ..., content): the content padding pads the list. */
    @JvmStatic
    fun k(changed: Int, defaults: Int, arrangement: Any?, alignment: Any?, fling: Any?, composer: u30, overscroll: Any?, content: qu0,
          state: LazyListState, modifier: mw1, contentPadding: v72, reverse: Boolean) {
        val padded = Modifiers.paddingOf(modifier as Modifier2, contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom, 0)
        LazyLists.lazyColumn(padded, { scope -> content.h(scope) }, composer, 0)
    }

    /** launch: block is a suspend (CoroutineScope) -> Unit. */
    @JvmStatic
    fun Q(scope: CoroutineScope, context: CoroutineContext?, start: cb0?, block: Any, mask: Int): pe0 {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend (CoroutineScope) -> Unit
        val mode = if (start == null) CoroutineStart.DEFAULT else CoroutineStart.valueOf(start.name)
        return pe0(scope.launch(context ?: EmptyCoroutineContext, mode) { body(this) })
    }

    /** withContext: block is a compiled suspend lambda taking (scope, continuation). */
    @JvmStatic
    suspend fun <T> g0(context: CoroutineContext, block: ev0): T = withContext(context) {
        val scope = this
        @Suppress("UNCHECKED_CAST")
        block.g(object : za0 {
            override val coroutineContext = scope.coroutineContext
        }, object : q90 {}) as T
    }
}

object l91 {
    @JvmStatic
    fun <T> e(initial: T): StateHolder<T> = StateHolders.create(initial)
}

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class jk2<T>(flow: StateFlow<T>) : StateFlow<T> by flow

object qm0 {
    @JvmField
    val g: List<Nothing> = emptyList()
}

object z52 {
    @JvmStatic
    fun d(composer: u30, modifier: mw1) = Spacers.spacer(composer, modifier as Modifier2)

    @JvmStatic
    fun e(): Job = SupervisorJob()
}

object og0 {
    @JvmField
    val a: CoroutineContext = Dispatchers.Default
}

object tm1 {
    @JvmStatic
    fun <T> c(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<T> = Channel(capacity)
}

class fu0(@JvmField val kind: Int, @JvmField val source: Any?)

object t22 {
    @JvmStatic
    fun v(id: Int, composer: u30): String = StringResources.stringResource(id, composer)

    @JvmStatic
    fun e(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}

class lg2

class va3

class ec3

class ga0(@JvmField val host: lg2?, @JvmField val state: va3?, @JvmField val completion: q90?, @JvmField val kind: Int)

class l(@JvmField val host: lg2?, @JvmField val target: ec3?, @JvmField val completion: q90?, @JvmField val kind: Int)
