package unnamed;

/* Stand-in: Compose runtime's State (MutableValue is one). */
public interface State {
    Object getValue();
}
