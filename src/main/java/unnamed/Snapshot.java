package unnamed;

/**
 * A snapshot of the store a {@link StoreRef} refers to. Only SwitchTask2's binding task (opcode 20)
 * passes it on, and nothing builds that task yet, so it carries nothing.
 */
public final class Snapshot {
}
