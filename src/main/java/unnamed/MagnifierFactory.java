/*
 * Function1 with two roles, chosen by the tag. Tag 0 turns a Function0 into an fl1 element whose
 * size callback is a tag-1 copy sharing constraints and stateFlow. Tag 1 converts an rh0 size
 * through constraints.Q and publishes the result into stateFlow as an IntSize.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierFactory implements Function1<Object, Object> {
  public final int flags;
  public final if0 constraints;
  public final MutableState stateFlow;

  public MagnifierFactory(if0 constraints, MutableState stateFlow, int tag) {
    this.flags = tag;
    this.constraints = constraints;
    this.stateFlow = stateFlow;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.flags) {
      case 0: {
        Function0 source = (Function0) value;
        p40 provider = new p40(1, source);
        MagnifierFactory sizeCallback = new MagnifierFactory(this.constraints, this.stateFlow, 1);
        // When il1.a() is false this throws before any element is built.
        if (!il1.a()) {
          throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
        }

        sc2 platform;
        // sc2.b is chosen only on API level 28 exactly; every later level gets sc2.c.
        if (Build.VERSION.SDK_INT == 28) {
          platform = sc2.b;
        } else {
          platform = sc2.c;
        }

        if (il1.a()) {
          return new fl1(provider, sizeCallback, platform);
        } else {
          return ModifierFactory.modifier;
        }
      }
      default: {
        rh0 size = (rh0) value;
        int width = this.constraints.Q(rh0.b(size.a));
        // The Q result of rh0.b fills the high 32 bits and that of rh0.a the low 32 bits. The low
        // value is masked so a negative value cannot spill into the high half: 3 and 5 give
        // 0x0000000300000005.
        long packed = this.constraints.Q(rh0.a(size.a)) & 4294967295L | (long) width << 32;
        this.stateFlow.setValue(new IntSize(packed));
        return Unit.INSTANCE;
      }
    }
  }
}
