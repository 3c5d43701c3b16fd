/*
 * Wraps a float length and gives it value semantics. Comparison, equality and hashing all follow
 * Float's rules, so NaN equals NaN and 0.0 differs from -0.0. toString prints NaN as
 * "Dp.Unspecified" and every other value with a ".dp" suffix.
 */
package unnamed;

public final class DpValue implements Comparable {
    public final float value;
    
    public DpValue(final float value) {
        this.value = value;
    }
    
    /**
     * Float.compare ranks NaN, the unspecified value, above every other value and equal to itself,
     * as equals does.
     */
    public static int compareValues(final float first, final float second) {
        return Float.compare(first, second);
    }
    
    public static final boolean equalsValue(final float first, final float second) {
        return Float.compare(first, second) == 0;
    }
    
    public static String toDpString(final float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        // For example, 4.0f prints as "4.0.dp".
        return String.valueOf(value) + ".dp";
    }
    
    @Override
    public final int compareTo(final Object o) {
        return compareValues(this.value, ((DpValue)o).value);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof DpValue && equalsValue(this.value, ((DpValue)o).value);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
    
    @Override
    public final String toString() {
        return toDpString(this.value);
    }
}
