package unnamed;

/* Stand-in: Compose's ManagedValuesStore (entered into at most one composition) under a renamed name. */
public final class ValuesStore {
    public boolean isReleased;
    public boolean isEntered;
    private int entries;

    /** Called when the store enters a composition; counts the entries. */
    public void enter() {
        entries++;
    }
}
