/*
 * Function2 that calls composable.j with the stored icon, the composer and j42.A(49), then returns
 * Unit.
 */
package unnamed;

import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTintEffect
    implements Function2<Object, Object, Object> {

  public final int flags;
  public final p21 composable;
  public final Icon icon;

  public IconTintEffect(p21 composable, Icon icon, int flags, int tag) {
    // flags takes the tag argument, not the argument named flags.
    this.flags = tag;
    this.composable = composable;
    this.icon = icon;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Unit unit = Unit.INSTANCE;
    Composer composer = (Composer) composerArg;
    switch (this.flags) {
      case 0:
        // Both branches make the same call, so the value of flags never changes the outcome.
        this.composable.j(this.icon, composer, j42.A(49));
        return unit;
      default:
        this.composable.j(this.icon, composer, j42.A(49));
        return unit;
    }
  }
}
