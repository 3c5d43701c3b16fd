/*
 * Resets a slot buffer's cursors to the start: the group, slot, slot end and node count all become
 * zero, and the group end becomes capacity minus the gap length.
 */
package unnamed;

/**
 * Specifies the reset behavior of the buffer.
 */
public final class BufferResetOperation extends BufferOperation {

    public static final BufferResetOperation DEFAULT_RESET = new BufferResetOperation(0, 0, 3);

    public BufferResetOperation(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void reset(OperationApplier applier, ApplyTarget target, SlotBuffer writer, RememberRegistry registry, OperationArgs args) {
        // A reset is rejected whenever insertCount is nonzero, and RuntimeChecks.fail runs before
        // any cursor is moved.
        if (writer.insertCount != 0) {
            RuntimeChecks.fail("Cannot reset when inserting");
        }

        writer.prepareReset();
        writer.currentGroup = 0;
        writer.currentGroupEnd = writer.capacity() - writer.groupGapLength;
        writer.currentSlot = 0;
        writer.currentSlotEnd = 0;
        writer.nodeCount = 0;
    }
}
