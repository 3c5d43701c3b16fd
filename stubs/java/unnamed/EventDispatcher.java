package unnamed;

/* Stand-in: a renamed dispatcher of events to its listeners. */
public interface EventDispatcher {
    void dispatch(Object event);
}
