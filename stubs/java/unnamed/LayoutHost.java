package unnamed;

/* Stand-in, an R8-merged name: Compose foundation's lazy-layout host in the library files; here the
   holder SwitchTask2's binding task makes of a media state and a store snapshot. */
public final class LayoutHost {
    public final MediaState mediaState;
    public final Snapshot store;

    public LayoutHost(MediaState mediaState, Snapshot store) {
        this.mediaState = mediaState;
        this.store = store;
    }
}
