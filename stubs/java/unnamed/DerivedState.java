package unnamed;

/* Stand-in: Compose runtime's DerivedState (a state derivedStateOf makes), renamed. */
public interface DerivedState {
    Object getValue();
}
