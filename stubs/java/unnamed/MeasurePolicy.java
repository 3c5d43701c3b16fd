package unnamed;

/* Stand-in: Compose UI's MeasurePolicy, reduced to what the view it maps to needs: the
 * orientation (-1 box, 0 row, 1 column), the gravity of its children and their spacing in dp. */
public class MeasurePolicy {
    final int orientation;
    final int gravity;
    final float spacing;

    MeasurePolicy(int orientation, int gravity, float spacing) {
        this.orientation = orientation;
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
