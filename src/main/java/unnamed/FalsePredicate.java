/*
 * A Check whose test unconditionally returns false.
 */
package unnamed;

public final class FalsePredicate implements Check {
    @Override
    public final boolean test() {
        return false;
    }
}
