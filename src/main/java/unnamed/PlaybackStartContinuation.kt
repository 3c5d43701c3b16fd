/*
 * Runs in a TaskScope and first calls the suspending m22.L with source, options and both flags.
 * Once that returns or resumes, it calls m22.K with source, options and config and finishes with
 * Unit. label 0 is the first entry, 1 is the resume after m22.L, and 2 is the state set before
 * m22.K.
 */
package unnamed

class PlaybackStartContinuation(
    @JvmField val source: k21,
    @JvmField val options: ku,
    @JvmField val flag: Boolean,
    @JvmField val flag2: Boolean,
    @JvmField val config: qa0,
    completion: TaskContinuation?,
) : SuspendTask(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as TaskScope
        // invoke goes through create, so each call starts a fresh instance at label 0. The scope
        // itself is not kept.
        return (create(completion as TaskContinuation, coroutineScope) as PlaybackStartContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        val flag2 = this.flag2
        val config = this.config
        return PlaybackStartContinuation(source, options, flag, flag2, config, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val options = this.options
        val source = this.source
        val unit: Any = Unit
        val suspended: Any = ab0.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    Preconditions.throwOnFailure(result)
                    return unit
                }
                r0.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preconditions.throwOnFailure(result)
        } else {
            Preconditions.throwOnFailure(result)
            this.label = 1
            if (m22.L(source, options, flag, this.flag2, this) === suspended) {
                return suspended
            }
        }
        // Label 2 is set before m22.K and nothing suspends after it. A resume that finds label 2
        // only rethrows a failure or returns Unit.
        this.label = 2
        m22.K(source, options, config)
        if (unit !== suspended) {
            return unit
        }
        return suspended
    }
}
