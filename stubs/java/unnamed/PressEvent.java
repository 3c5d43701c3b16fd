package unnamed;

/* Stand-in: Compose foundation's PressInteraction.Press under a renamed name. */
public final class PressEvent {
    public final long position;

    public PressEvent(long position) {
        this.position = position;
    }
}
