package unnamed;

public abstract class ol3 {
    public qu0 a;

    public qu0 b() {
        return a;
    }

    public abstract void a(ij0 drawScope);

    /**
     * Does nothing when no callback is set; otherwise passes this instance to it.
     */
    public final void c() {
        qu0 callback = b();
        if (callback != null) {
            callback.h(this);
        }
    }

    public void d(f6 callback) {
        this.a = callback;
    }
}
