package unnamed;

/* Stand-in: a renamed session that elements are removed from and scope updates applied to. */
public interface Session {
    void remove(Object element);

    void apply(ScopeUpdate update, Object value);
}
