/* Stand-in: Compose's Animatable (value animated towards a target by animateTo); with no frame clock
   here it reaches the target at once. */
package unnamed

class Animatable(@JvmField var value: Float) {
    companion object {
        @JvmStatic
        suspend fun animateTo(state: Animatable, target: Float, spec: AnimationSpec) {
            state.value = target
        }
    }
}
