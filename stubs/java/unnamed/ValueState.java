/* Stand-in: a renamed state cell holding a value. */
package unnamed;

public class ValueState {
    public Object value;
}
