package unnamed;

/* Stand-in: a renamed pending operation that SwitchTask kind 0 runs before it releases a count. */
public interface kj {
    void a();
}
