package unnamed;

/* Stand-in: Compose foundation's UpdatableAnimationState, the scroll animation; value is the offset
   still to bring into view. */
public final class UpdatableAnimationState {
    public Object value;
}
