/*
 * Holds two pointer-input coroutine bodies, chosen by variant. Variant 0 waits through l93.c for a
 * first change and copies its a and c into the m9 target's h and b. It then requests batches from
 * scope.d with bg2.Main, following the tracked pointer or switching to another pressed one, and
 * finishes once none is pressed. Variant 1 waits through l93.c and then l93.h with bg2.Initial,
 * and calls the wo0 target's b when a change comes back. session keeps the scope across
 * suspensions, and label records where to resume.
 */
package unnamed

class SongSyncContinuation(
    target: Any?,
    completion: TaskContinuation?,
    variant: Int,
) : sn2(completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var session: Any? = null

    @JvmField
    val variant: Int = variant

    @JvmField
    val target: Any? = target

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val pointerScope = scope as g63
        val continuation = completion as TaskContinuation
        when (variant) {
            // invoke makes a fresh instance through r that holds the scope, then runs t on it.
            // Both variants do the same here.
            0 -> return (r(continuation, pointerScope) as SongSyncContinuation).t(unit)
            else -> return (r(continuation, pointerScope) as SongSyncContinuation).t(unit)
        }
    }

    /**
     * The target is cast to the type each variant needs, m9 or wo0, and the scope goes into
     * session.
     */
    override fun r(completion: TaskContinuation, value: Any?): TaskContinuation {
        val variant = this.variant
        val target = this.target
        when (variant) {
            0 -> {
                val continuation = SongSyncContinuation(target as m9, completion, 0)
                continuation.session = value
                return continuation
            }
            else -> {
                val continuation = SongSyncContinuation(target as wo0, completion, 1)
                continuation.session = value
                return continuation
            }
        }
    }

    override fun t(result: Any?): Any? {
        val variant = this.variant
        var unit: Any? = Unit
        val target = this.target
        val suspended = ab0.COROUTINE_SUSPENDED
        var value = result
        when (variant) {
            0 -> {
                // Follows one pressed pointer, moving to another pressed one when it lifts.
                val tracker = target as m9
                val label = this.label
                val scope: g63
                // At label 2 the value is a batch from scope.d and control goes straight into the
                // loop. At label 1 the value is the result of l93.c, which is recorded first.
                if (label == 2) {
                    scope = session as g63
                    Preconditions.throwOnFailure(value)
                } else {
                    if (label == 1) {
                        scope = session as g63
                        Preconditions.throwOnFailure(value)
                    } else if (label == 0) {
                        Preconditions.throwOnFailure(value)
                        scope = session as g63
                        session = scope
                        this.label = 1
                        value = l93.c(scope, this, 2)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The first change seeds the tracker before any batch is read.
                    val down = value as hg2
                    tracker.h = down.a
                    tracker.b = down.c
                    session = scope
                    this.label = 2
                    value = scope.d(bg2.Main, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                do {
                    val changes = (value as ag2).a
                    // Only changes with their d flag set are kept. A batch of three with one
                    // flagged keeps one.
                    val list = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    var index = 0
                    for (i in 0 until size) {
                        val item = changes[i]
                        if ((item as hg2).d) {
                            list.add(item)
                        }
                    }
                    val pressedCount = list.size
                    var found: Any?
                    while (true) {
                        // Searches for the kept change whose a matches tracker.h by l42.k. If none
                        // matches, the first kept change is used instead.
                        if (index >= pressedCount) {
                            found = null
                            break
                        }
                        found = list[index]
                        if (l42.k((found as hg2).a, tracker.h)) {
                            break
                        }
                        index++
                    }
                    var hg = found as hg2?
                    if (hg == null) {
                        hg = list.firstOrNull() as hg2?
                    }
                    if (hg != null) {
                        tracker.h = hg.a
                        tracker.b = hg.c
                    }
                    // When no change is kept, tracker.h is set to -1 and the body finishes with
                    // Unit. Otherwise the next batch is requested.
                    if (list.isEmpty()) {
                        tracker.h = -1L
                        return unit
                    }
                    session = scope
                    this.label = 2
                    value = scope.d(bg2.Main, this)
                } while (value !== suspended)
                unit = suspended
                return unit
            }
            else -> {
                val label = this.label
                // Label 2 resumes with the result of l93.h. Label 1 resumes with the result of
                // l93.c, which is used only to move on.
                if (label == 2) {
                    Preconditions.throwOnFailure(value)
                } else {
                    val scope: g63
                    if (label == 1) {
                        scope = session as g63
                        Preconditions.throwOnFailure(value)
                    } else if (label == 0) {
                        Preconditions.throwOnFailure(value)
                        scope = session as g63
                        session = scope
                        this.label = 1
                        value = l93.c(scope, this, 1)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        r0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // session is cleared before the last suspension, since the scope is not used
                    // after l93.h.
                    session = null
                    this.label = 2
                    value = l93.h(scope, bg2.Initial, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // A null result from l93.h finishes without calling b.
                if ((value as hg2?) != null) {
                    (target as wo0).b()
                }
                return unit
            }
        }
    }
}
