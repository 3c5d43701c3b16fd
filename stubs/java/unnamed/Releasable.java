package unnamed;

/* Stand-in: AndroidX activity's Cancellable as OnBackPressedCallback keeps it (a dispatcher registration). */
public final class Releasable {
    public boolean active = true;
    private final Runnable onRelease;

    public Releasable(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void release() {
        active = false;
        onRelease.run();
    }
}
