package unnamed;

/* Stand-in: media3's QueueTimeline (the empty DEFAULT), renamed. */
public final class QueueTimeline {
    public static final QueueTimeline DEFAULT = new QueueTimeline();
}
