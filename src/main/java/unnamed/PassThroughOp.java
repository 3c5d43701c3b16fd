/*
 * Singleton operation that takes its first object argument and writes it to the slot-table writer
 * as it is; the instance is built with zero int arguments and one object argument.
 */
package unnamed;

public final class PassThroughOp extends Operation {
    public static final PassThroughOp INSTANCE = new PassThroughOp(0, 1, 1);

    @Override
    public final void apply(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberTracker tracker, ErrorContext errorContext) {
        Object arrayView = args.getObject(0);
        writer.writeValue(arrayView);
    }

    public PassThroughOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
