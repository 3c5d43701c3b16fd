package unnamed;

/* Stand-in: Compose runtime's PersistentCompositionLocalMap under its obfuscated name (u30.l()). */
public final class jb2 {
    public final ScopeContext scope;

    jb2(ScopeContext scope) {
        this.scope = scope;
    }
}
