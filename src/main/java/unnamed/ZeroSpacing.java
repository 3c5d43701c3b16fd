/*
 * One shared instance that passes 3 to the za2 constructor.
 */
package unnamed;

public final class ZeroSpacing extends za2 {
  public static final ZeroSpacing INSTANCE = new ZeroSpacing(3);

  public ZeroSpacing(int value) {
    super(value);
  }
}
