package unnamed;

/* Stand-in: kotlin.jvm.functions.Function2 under its obfuscated name (invoke is g). */
public interface ev0 {
    Object g(Object first, Object second);
}
