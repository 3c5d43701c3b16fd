package unnamed;

/* Stand-in: the alignment lambda Compose foundation's spacedBy hands SpacedAligned (R8 lambda with its kind). */
public final class ArrangementAlignment {
    public final int kind;

    public ArrangementAlignment(int kind, byte marker) {
        this.kind = kind;
    }
}
