package unnamed;

/* Stand-in: Compose runtime's State of a navigation entry under its obfuscated name. */
public interface qf0 {
    Object getValue();
}
