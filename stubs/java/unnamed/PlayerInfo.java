package unnamed;

/* Stand-in: media3's PlayerInfo (DEFAULT; copyWithTimeline gives a copy with another timeline), renamed. */
public final class PlayerInfo {
    public static final PlayerInfo DEFAULT = new PlayerInfo(null);
    public final Object timeline;

    public PlayerInfo(Object timeline) {
        this.timeline = timeline;
    }

    public PlayerInfo copyWithTimeline(Object timeline) {
        return new PlayerInfo(timeline);
    }
}
