package unnamed;

/* Stand-in: Compose runtime's Composer.Empty type under the obfuscated name yq3, as o30.a declares it. */
public interface yq3 {
}
