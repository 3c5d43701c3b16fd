/* Stand-in: kotlin.reflect KTypeProjection, renamed. */
package unnamed;

/**
 * Identity equality here; KTypeProjection, a data class, compares variance and type.
 */
public final class TypeArgument {
    public final TypeVariance variance;
    public final TypeReference type;

    public TypeArgument(TypeVariance variance, TypeReference type) {
        this.variance = variance;
        this.type = type;
    }
}
