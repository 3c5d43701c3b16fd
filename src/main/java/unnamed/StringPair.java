/*
 * BaseEntry subtype that passes two ints and a text string to its parent unchanged.
 */
package unnamed;

public final class StringPair extends BaseEntry {
   public StringPair(int first, int second, String text) {
      super(first, second, text);
   }
}
