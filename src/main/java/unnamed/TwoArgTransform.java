package unnamed;

/**
 * A function that takes two arguments and returns one combined value.
 */
public interface TwoArgTransform extends FunctionBase {
   Object combine(Object first, Object second);
}
