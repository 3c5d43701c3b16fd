package unnamed;

/* Stand-in: kotlin.jvm.functions.Function4 under its obfuscated name (invoke is n). */
public interface gv0 {
    Object n(Object first, Object second, Object third, Object fourth);
}
