package unnamed;

/* Stand-in: Compose UI's ComposeUiNode.Constructor type under its obfuscated name (k30.b). */
public final class h40 {
}
