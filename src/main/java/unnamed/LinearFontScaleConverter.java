/*
 * Converts values by one constant factor: b multiplies by scale and a divides by it, so with scale
 * 2, b(10) is 20 and a(20) is 10. A zero scale makes a return infinity or NaN. Equality and
 * hashing compare the scale as a float, and toString labels it fontScale.
 */
package unnamed;

public final class LinearFontScaleConverter implements us0 {
    public final float scale;
    
    public LinearFontScaleConverter(final float scale) {
        this.scale = scale;
    }
    
    @Override
    public final float a(final float value) {
        return value / this.scale;
    }
    
    @Override
    public final float b(final float value) {
        return value * this.scale;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LinearFontScaleConverter && Float.compare(this.scale, ((LinearFontScaleConverter)o).scale) == 0);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.scale);
    }
    
    @Override
    public final String toString() {
        return Preconditions2.appendValue(new StringBuilder("LinearFontScaleConverter(fontScale="), this.scale, ')');
    }
}
