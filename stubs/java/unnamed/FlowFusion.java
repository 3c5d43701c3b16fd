package unnamed;

/* Stand-in: kotlinx.coroutines flow fusion (FusibleFlow.fuse of a flow without a channel) under a renamed name. */
public final class FlowFusion {
    private FlowFusion() {
    }

    /**
     * A flow that collects straight from its upstream has no buffer or context of its own to fuse,
     * so it is its own fused form.
     */
    public static MediaBuffer fuse(MediaBuffer flow, ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return flow;
    }
}
