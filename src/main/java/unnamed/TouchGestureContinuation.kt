/*
 * Holds two pointer-input coroutine bodies, chosen by the constructor used. Variant 0 calls ni0.c
 * with startTime and a callback built from slopState, then returns mh0.Drag, mh0.Up or mh0.Cancel.
 * Variant 1 waits through l93.c for a change whose b is at least 40 past the first change's b, and
 * returns that change. receiver keeps the scope across suspensions. In variant 1, startTime also
 * holds the deadline.
 */
package unnamed

class TouchGestureContinuation : sn2, (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    @JvmField
    val variant: Int

    /**
     * Variant 0 passes this value to ni0.c. Variant 1 stores its deadline here before each
     * suspension, so a resume can compare against it.
     */
    @JvmField
    var startTime: Long = 0L

    /**
     * A LongRef for variant 0 and the first hg2 for variant 1.
     */
    @JvmField
    val argument: Any?

    constructor(startTime: Long, slopState: LongRef, completion: TaskContinuation?) : super(completion) {
        variant = 0
        this.startTime = startTime
        argument = slopState
    }

    constructor(firstUp: hg2, completion: TaskContinuation?) : super(completion) {
        variant = 1
        argument = firstUp
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val pointerScope = scope as g63
        val continuation = completion as TaskContinuation
        when (variant) {
            0 -> return (r(continuation, pointerScope) as TouchGestureContinuation).t(unit)
            else -> return (r(continuation, pointerScope) as TouchGestureContinuation).t(unit)
        }
    }

    /**
     * Copies startTime and the argument into a fresh instance and stores the scope as receiver.
     */
    override fun r(completion: TaskContinuation, value: Any?): TaskContinuation {
        val variant = this.variant
        val argument = this.argument
        when (variant) {
            0 -> {
                val continuation = TouchGestureContinuation(startTime, argument as LongRef, completion)
                continuation.receiver = value
                return continuation
            }
            else -> {
                val continuation = TouchGestureContinuation(argument as hg2, completion)
                continuation.receiver = value
                return continuation
            }
        }
    }

    override fun t(result: Any?): Any? {
        val variant = this.variant
        val argument = this.argument
        val suspended = ab0.COROUTINE_SUSPENDED
        var value = result
        when (variant) {
            0 -> {
                val slopState = argument as LongRef
                val label = this.label
                val scope: g63
                if (label != 0) {
                    if (label != 1) {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as g63
                    Preconditions.throwOnFailure(value)
                } else {
                    Preconditions.throwOnFailure(value)
                    scope = receiver as g63
                    val pointerId = startTime
                    val onSlop = ap(22, slopState)
                    receiver = scope
                    this.label = 1
                    val change = ni0.c(scope, pointerId, onSlop, this)
                    if (change === suspended) {
                        return suspended
                    }
                    value = change
                }
                // A change plus a specified offset means the slop was crossed.
                if ((value as hg2?) != null && (slopState.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return mh0.Drag
                }
                // When there is no change or the check above fails, the first entry of scope.l.y.a
                // (as taken by yz.g0) decides the result. If j42.h holds for it, its a is called
                // and Up is returned; otherwise Cancel is returned.
                val first = yz.g0(scope.l.y.a) as hg2
                return if (j42.h(first)) {
                    first.a()
                    mh0.Up
                } else {
                    mh0.Cancel
                }
            }
            else -> {
                val label = this.label
                var deadline: Long
                val scope: g63
                var change: hg2
                if (label != 0) {
                    if (label != 1) {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deadline = startTime
                    scope = receiver as g63
                    Preconditions.throwOnFailure(value)
                    change = value as hg2
                    // A change at or past the deadline is returned at once. An earlier one goes
                    // back to waiting.
                    if (change.b >= deadline) {
                        return change
                    }
                } else {
                    Preconditions.throwOnFailure(value)
                    scope = receiver as g63
                    val uptime = (argument as hg2).b
                    scope.h()
                    // A second down only counts 40 ms or more after the first one.
                    deadline = 40L + uptime
                }
                // With a first change at b 1000 the deadline is 1040. Changes at 1010 and 1039 are
                // skipped, and one at 1040 is returned.
                do {
                    receiver = scope
                    // The deadline is saved in a field before suspending, because locals do not
                    // survive a resume.
                    startTime = deadline
                    this.label = 1
                    val next = l93.c(scope, this, 3)
                    if (next === suspended) {
                        return suspended
                    }
                    change = next as hg2
                } while (change.b < deadline)
                return change
            }
        }
    }
}
