/*
 * Layout child that reports intrinsic sizes along one axis given the other, and measures into a
 * Placeable.
 */
package unnamed;

public interface IntrinsicMeasurable {
    Object getParentData();

    int maxIntrinsicWidth(int height);

    int minIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    Placeable measure(long constraints);
}
