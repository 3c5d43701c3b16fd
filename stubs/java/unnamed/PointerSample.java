package unnamed;

/* Stand-in: Compose's PointerInputEventData (one pointer sample) under a renamed name. */
public final class PointerSample {
    public long id;
    public long uptime;
    public long screenPosition;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public Object history;
    public long scrollDelta;
    public long originalPosition;
}
