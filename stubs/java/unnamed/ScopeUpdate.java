package unnamed;

/* Stand-in: a renamed scope update and the session it belongs to. */
public final class ScopeUpdate {
    public Session scope;
}
