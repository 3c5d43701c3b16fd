package unnamed;

/* Stand-in: Compose's PointerInputChangeEventProducer.PointerInputData (the previous state of a pointer) under a renamed name. */
public final class PreviousPointer {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PreviousPointer(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
