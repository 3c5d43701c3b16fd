package unnamed;

/* Stand-in: kotlin.jvm.functions.Function0 under its obfuscated name (invoke is b). */
public interface ou0 {
    Object b();
}
