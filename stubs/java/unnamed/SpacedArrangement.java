package unnamed;

/* Stand-in: Compose foundation's Arrangement.SpacedAligned (spacedBy(space, alignment)). */
public final class SpacedArrangement extends Arrangement {
    public final boolean rtlMirror;
    public final ArrangementAlignment alignment;

    public SpacedArrangement(float space, boolean rtlMirror, ArrangementAlignment alignment) {
        super(space);
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
