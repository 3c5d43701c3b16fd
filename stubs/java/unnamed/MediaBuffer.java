package unnamed;

/* Stand-in: kotlinx.coroutines.flow.internal.FusibleFlow (fuse) under a renamed name. */
public interface MediaBuffer {
    MediaBuffer buffer(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow);
}
