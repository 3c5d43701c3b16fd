package unnamed;

/* Stand-in: a scope owner of library code, renamed. */
public interface ScopeSource {
}
