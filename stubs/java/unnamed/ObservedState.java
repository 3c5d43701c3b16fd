/* Stand-in: a renamed state cell with the snapshot of its value taken when observed. */
package unnamed;

public class ObservedState extends ValueState {
    public Object snapshot;
}
