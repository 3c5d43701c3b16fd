package unnamed;

/* Stand-in: Compose tooling's search for a value in a composer's slot table, renamed (its composer). */
public final class SlotSearch {
    public final Composer composer;

    public SlotSearch(Composer composer) {
        this.composer = composer;
    }
}
