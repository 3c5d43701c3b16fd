package unnamed;

/* Stand-in: a renamed host whose pending output can be flushed. */
public interface Host {
    void flush();
}
