package unnamed;

/* Stand-in: Compose runtime's MutableState (MutableValue is one). */
public interface MutableState extends State {
    void setValue(Object value);
}
