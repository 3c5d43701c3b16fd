package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function that takes two arguments and returns one combined value. Callers hold it as a
 * Function2, so invoke and combine are one call; each class writes one of the two.
 */
public interface TwoArgTransform extends FunctionBase, Function2<Object, Object, Object> {
   default Object combine(Object first, Object second) {
      return invoke(first, second);
   }

   @Override
   default Object invoke(Object first, Object second) {
      return combine(first, second);
   }
}
