/* Stand-in: what PlaybackLoopAction names of kotlin and Compose animation, renamed: Action is kotlin's
   Function0 (invokeSuspend is its invoke); kind 0 (animateContentSize's size-change lambda, library
   code no job reaches) only compiles against the size animation node's state (SizeAnimationState),
   its coroutine scope (AnimationScope), its animation data (SizeAnimation) and the default spring
   (ValueChecks.DEFAULT). */
package unnamed

interface Action {
    fun invokeSuspend(): Any?
}

interface AnimationScope

object ValueChecks {
    @JvmField val DEFAULT = Any()
}

class SizeAnimation(
    @JvmField val scope: AnimationScope,
    @JvmField val spec: Any,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val completion: Any?,
)

class SizeVisibility {
    @JvmField val state = MutableValue(false)
}

class SizeAnimationState {
    @JvmField var targetWidth: Float? = null
    @JvmField var targetHeight: Float? = null
    @JvmField var animation: SizeAnimation? = null
    @JvmField val visibility = SizeVisibility()
    @JvmField var settled = true
    @JvmField var changed = false
}
