package unnamed;

/* Stand-in: kotlin.jvm.functions.Function1 under its obfuscated name (invoke is h). */
public interface qu0 {
    Object h(Object arg);
}
