package unnamed;

/* Stand-in: media3 MediaController.Listener's default (no-op) instance, an R8-merged lambda class, under a renamed name. */
public final class PlaybackPolicy {
    public final int kind;

    public PlaybackPolicy(int kind) {
        this.kind = kind;
    }
}
