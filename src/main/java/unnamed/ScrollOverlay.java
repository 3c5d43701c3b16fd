/*
 * Function2 that calls one of five composable entry points, chosen by flags, with the stored
 * modifier and content, the composer and j42.A(tag | 1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollOverlay
    implements Function2<Object, Object, Object> {

  public final int flags;
  public final Modifier modifier;
  public final o20 content;
  public final int tag;

  /**
   * The selector is the last argument here and tag the third, the reverse of the order
   * IconTintEffect uses.
   */
  public ScrollOverlay(Modifier modifier, o20 content, int tag, int flags) {
    this.flags = flags;
    this.modifier = modifier;
    this.content = content;
    this.tag = tag;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Unit unit = Unit.INSTANCE;
    Composer composer = (Composer) composerArg;
    switch (this.flags) {
      case 0:
        // tag | 1 always sets the lowest bit before j42.A: tag 6 becomes 7, and 7 stays 7.
        yo2.g(this.modifier, this.content, composer, j42.A(this.tag | 1));
        return unit;
      case 1:
        yo2.i(this.modifier, this.content, composer, j42.A(this.tag | 1));
        return unit;
      case 2:
        ie0.d(this.modifier, this.content, composer, j42.A(this.tag | 1));
        return unit;
      case 3:
        p02.c(this.modifier, this.content, composer, j42.A(this.tag | 1));
        return unit;
      default:
        p02.b(this.modifier, this.content, composer, j42.A(this.tag | 1));
        return unit;
    }
  }
}
