/*
 * Runs one of three float actions on a stored owner, chosen by kind. Kinds 0 and 1 are built from
 * a ScaleState and set its primary or secondary animation to a target value. Kind 2 is built from
 * a ScrollDelegate with a stored value of 0. It calls the scrollBy action from the node's props
 * and returns a float read back from the packed result. combine supplies the amount: the stored
 * value for kinds 0 and 1, or its argument for kind 2.
 */
package unnamed

public class FloatScaleJob private constructor(public val kind: Int, public val owner: Any, public var value: Float) {

    public constructor(state: ScaleState, value: Float, kind: Int) : this(kind, state, value)

    public constructor(scroller: ScrollDelegate) : this(2, scroller, 0.0f)

    /**
     * For kind 2 the argument must be a Number, or the cast throws ClassCastException; a null
     * argument also throws here.
     */
    public suspend fun combine(o: Any?): Any? {
        when (kind) {
            0 -> return invokeSuspend(value)
            1 -> return invokeSuspend(value)
            else -> return invokeSuspend((o as Number).toFloat())
        }
    }

    public suspend fun invokeSuspend(amount: Float): Any? {
        when (kind) {
            // Kinds 0 and 1 return Unit without doing anything when the chosen animation is null.
            0 -> {
                    val state = owner as ScaleState
                    val animation = state.primaryAnimation
                    if (animation == null) {
                        return Unit
                    }
                    // When instant is set, the ScaleState's own animationSpec is ignored and
                    // DefaultSpecs.immediate is used instead.
                    val selected = if (state.instant) DefaultSpecs.immediate else state.animationSpec
                    RearrangeOperation.setValue(animation, amount, selected)
                    return Unit

            }
            1 -> {
                    val state = owner as ScaleState
                    val animation = state.secondaryAnimation
                    if (animation == null) {
                        return Unit
                    }
                    val selected = if (state.instant) DefaultSpecs.immediate else state.animationSpec
                    RearrangeOperation.setValue(animation, amount, selected)
                    return Unit

            }
            else -> {
                    val scroller = owner as ScrollDelegate
                    // checkNotNull throws IllegalStateException when the node's props hold no
                    // scrollBy action.
                    val action = checkNotNull(scroller.node.config.props.find(ScrollActions.scrollBy))
                    scroller.node.config.require(ScrollProperties.axis)
                    // Packs (0, amount) into one long; the low half of the result is read back.
                    val offset = PackedOffset((0.0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xffffffffL))
                    val result = action(offset)
                    // The result is the low 32 bits of the returned packed value, reinterpreted as
                    // float bits, so it is the same half that carried amount in.
                    return Float.fromBits((result.packed and 0xffffffffL).toInt())

            }
        }
    }
}
