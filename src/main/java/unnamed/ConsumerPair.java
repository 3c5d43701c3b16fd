/*
 * Immutable holder of two Consumer references, first and second, with no behavior of its own.
 */
package unnamed;

public final class ConsumerPair
{
    public final Consumer first;
    public final Consumer second;
    
    public ConsumerPair(final Consumer first, final Consumer second) {
        this.first = first;
        this.second = second;
    }
}
