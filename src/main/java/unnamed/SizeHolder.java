/*
 * A mutable box holding a nullable Float size.
 */
package unnamed;

public final class SizeHolder {
    public Float size;
}
