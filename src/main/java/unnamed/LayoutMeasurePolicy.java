/*
 * Contract that maps an ie1 scope and a long of constraints to a gn1 result.
 */
package unnamed;

public interface LayoutMeasurePolicy {
    gn1 measure(ie1 scope, long constraints);
}
