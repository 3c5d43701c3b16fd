/* Stand-in: Compose's Animatable (value animated towards a target by animateTo) under its obfuscated
   name; with no frame clock here it reaches the target at once. */
package unnamed

class bd(@JvmField var value: Float) {
    companion object {
        @JvmStatic
        suspend fun c(state: bd, target: Float, spec: h23) {
            state.value = target
        }
    }
}
