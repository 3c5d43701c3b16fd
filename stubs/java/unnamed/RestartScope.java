package unnamed;

/* Stand-in: Compose runtime's ScopeUpdateScope (RecomposeScopeImpl): holds the block that would restart its group; this runtime restarts the whole root instead. */
public final class RestartScope {
    public Object block;
}
