/*
 * Takes a collector and a caught Throwable, passes the Throwable through m91.M, and hands the
 * routes, that result and the collector to o01.a. d builds a fresh instance that holds the
 * collector and the cause, then runs invokeSuspend on it. invokeSuspend is a two-state machine:
 * label 0 starts the hand-off, and label 1 is the resume after o01.a suspended. The value from
 * m91.M is stored in error so that a resumed instance can still return it. Both variants run the
 * same steps.
 */
package unnamed

class ErrorRouteContinuation(
    routes: List<Any?>,
    completion: TaskContinuation?,
    variant: Int,
) : SuspendTask(3, completion), fv0 {
    /**
     * Set at label 0 to the value from m91.M. After a resume, label 1 returns this value as the
     * result.
     */
    @JvmField
    var error: Throwable? = null

    @JvmField
    var label: Int = 0

    /**
     * handler and caught are filled by d before invokeSuspend runs. Label 0 copies them into
     * locals and then clears them, so a suspended instance no longer holds them.
     */
    @JvmField
    var handler: i21? = null

    @JvmField
    var caught: Throwable? = null

    @JvmField
    val variant: Int = variant

    @JvmField
    val routes: List<Any?> = routes

    /**
     * A new instance carries the handler and the cause, so invokeSuspend always begins at label 0.
     */
    override fun d(collector: Any?, cause: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val routes = this.routes
        val flowCollector = collector as i21
        val throwable = cause as Throwable
        val continuation = completion as TaskContinuation
        when (variant) {
            0 -> {
                val next = ErrorRouteContinuation(routes, continuation, 0)
                next.handler = flowCollector
                next.caught = throwable
                return next.invokeSuspend(unit)
            }
            else -> {
                val next = ErrorRouteContinuation(routes, continuation, 1)
                next.handler = flowCollector
                next.caught = throwable
                return next.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val routes = this.routes
        var outcome: Any? = ab0.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val handler = this.handler
                val caught = this.caught
                val label = this.label
                if (label != 0) {
                    // Label 1 is the resume after o01.a suspended. throwOnFailure rethrows a
                    // failed resume; otherwise the stored error is the result.
                    if (label == 1) {
                        outcome = error
                        Preconditions.throwOnFailure(result)
                    } else {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val e = m91.M(caught)
                    this.handler = null
                    this.caught = null
                    error = e
                    // label is set before calling o01.a, so a resume after suspension takes the
                    // label 1 branch; a suspended hand-off returns COROUTINE_SUSPENDED.
                    this.label = 1
                    // If o01.a returns COROUTINE_SUSPENDED, outcome stays that marker and the
                    // caller suspends. Any other return counts as done, and the result is e rather
                    // than whatever o01.a returned.
                    if (o01.a(routes, e, handler, this) !== outcome) {
                        outcome = e
                    }
                }
                return outcome
            }
            else -> {
                // Same steps as variant 0.
                val handler = this.handler
                val caught = this.caught
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        outcome = error
                        Preconditions.throwOnFailure(result)
                    } else {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val e = m91.M(caught)
                    this.handler = null
                    this.caught = null
                    error = e
                    this.label = 1
                    if (o01.a(routes, e, handler, this) !== outcome) {
                        outcome = e
                    }
                }
                return outcome
            }
        }
    }
}
