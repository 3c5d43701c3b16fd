/*
 * Operation with two object arguments that applies a PendingChanges object through the given
 * applier. The applier is wrapped in a ShiftedApplier when the second argument holds a positive
 * offset, and an error context, when one is given, is boxed together with the writer.
 */
package unnamed;

public final class ResizingTransform extends Operation {
    public static final ResizingTransform INSTANCE = new ResizingTransform(0, 2, 1);

    @Override
    public final void apply(OperationArgs args, NodeApplier arrayView, SlotTableWriter outPixels, RememberTracker duration, ErrorContext offset) {
        IntHolder holder = (IntHolder) args.getObject(1);
        int i;
        // A missing holder counts as 0, and 0 or any negative value leaves the applier unwrapped;
        // e.g. a value of 3 wraps it with a shift of 3.
        if (holder != null) {
            i = holder.value;
        } else {
            i = 0;
        }
        ((PendingChanges) args.getObject(0)).applyTo(i > 0 ? new ShiftedApplier(arrayView, i) : arrayView, outPixels, duration, offset != null ? new TypedBox(21, offset, outPixels, false) : null);
    }

    public ResizingTransform(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
