/* Stand-in: kotlin.reflect KVariance, renamed. */
package unnamed;

public enum TypeVariance {
    INVARIANT,
    IN,
    OUT
}
