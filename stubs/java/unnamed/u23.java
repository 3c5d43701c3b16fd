package unnamed;

/* Stand-in: Compose runtime's State under its obfuscated name (MutableValue is one). */
public interface u23 {
    Object getValue();
}
