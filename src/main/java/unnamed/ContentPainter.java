/*
 * Draws one of four kinds of content inside a composable group, chosen by flags: an ia3's c with a
 * colour, a Function2 body, a Drawable, or a RemoteAction's icon. Each branch asks
 * composer.shouldExecute using the change bits, calls skipToGroupEnd when told not to run, and
 * returns Unit.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPainter implements fv0 {
  public final int flags;
  public final Object content;

  public ContentPainter(int flags, Object content) {
    this.flags = flags;
    this.content = content;
  }

  @Override
  public final Object d(Object first, Object composerArg, Object changedArg) {
    Unit unit = Unit.INSTANCE;
    // flags fixes which type content must have: 0 needs an ia3, 1 a Function2, 2 a Drawable and
    // any other value a RemoteAction. A mismatched pairing throws ClassCastException at the cast.
    switch (this.flags) {
      case 0: {
        long color = ((ColorValue) first).value;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller left the colour's change bits empty, they are computed: 4 if composer.changed
        // reports a change, 2 if not.
        if ((changed & 6) == 0) {
          changed |= composer.changed(color) ? 4 : 2;
        }

        // Runs unless the masked bits equal 18, meaning unchanged and skippable; otherwise
        // composer.skipToGroupEnd skips.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
          // The colour's change bits move three places up before the call: a changed colour (4)
          // passes as 0x20 and an unchanged one (2) as 0x10.
          ie0.b(((ia3) this.content).c, color, composer, changed << 3 & 0x70);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      case 1: {
        hb3 scope = (hb3) first;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Cases 1 to 3 do not compute change bits and test mask 0x11 against 16 instead: changed
        // 16 skips, while 17 or 0 runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
          ((Function2) this.content).invoke(composer, 0);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      case 2: {
        long color = ((ColorValue) first).value;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
          p21.b0.i((Drawable) this.content, composer, 48);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      default: {
        long color = ((ColorValue) first).value;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
          p21.b0.j(((RemoteAction) this.content).getIcon(), composer, 48);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
    }
  }
}
