package unnamed;

/* Stand-in: Guava's AbstractFuture.Cancellation (what a cancelled future holds) under a renamed name. */
public final class Marker {
    public final boolean wasInterrupted;

    public Marker(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
