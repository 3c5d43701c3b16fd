package unnamed;

/* Stand-in: Compose runtime's MutableState under its obfuscated name (MutableValue is one). */
public interface lz1 extends u23 {
    void setValue(Object value);
}
