/*
 * Static helpers that place an ic2 by calling i0 with a packed position combined with placeable.k
 * through j81.c. Before each call, applyReversal hands referencePlacement to an lx1 placeable. The
 * end variants mirror x when the layout direction is not left-to-right. The animated variants pass
 * o72.j as the layer block instead of null. Subclasses supply the direction and parent width that
 * the end variants read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ScrollableStateBase implements if0 {
  /**
   * Passed to n on every lx1 before it is placed; starts false.
   */
  public boolean referencePlacement;

  public ScrollableStateBase() {
    this.referencePlacement = false;
  }

  public static final void applyReversal(ScrollableStateBase scope, ic2 placeable) {
    if (placeable instanceof lx1) {
      ((lx1) placeable).n(scope.referencePlacement);
    }
  }

  public static void placeAt(ScrollableStateBase scope, ic2 placeable, int x, int y) {
    applyReversal(scope, placeable);
    // x goes into the high 32 bits and y into the low 32 bits, each masked so a negative y cannot
    // overwrite x. For example, x 10 and y -1 pack as 0x0000000AFFFFFFFF.
    placeable.i0(j81.c(((long) x & 4294967295L) << 32 | (long) y & 4294967295L, placeable.k), 0.0F, (Function1) null);
  }

  public static void placeOffset(ScrollableStateBase scope, ic2 placeable, long offset) {
    applyReversal(scope, placeable);
    placeable.i0(j81.c(offset, placeable.k), 0.0F, (Function1) null);
  }

  // Mirrors the x position when the layout direction is not left-to-right.
  public static void placeEnd(ScrollableStateBase scope, ic2 placeable, int x, int y) {
    long position = ((long) x & 4294967295L) << 32 | (long) y & 4294967295L;
    // A parentWidth of 0 skips mirroring. Otherwise the new x is parentWidth minus width minus x:
    // with 100, 30 and 10 that gives 60, and y is unchanged.
    if (scope.layoutDirection() != LayoutDirection.Ltr && scope.parentWidth() != 0) {
      int parentWidth = scope.parentWidth();
      int width = placeable.g;
      int left = (int) (position >> 32);
      // (int) of the low half recovers y with its sign before it is masked again.
      long mirrored = ((long) (parentWidth - width - left) & 4294967295L) << 32 | (long) (int) (position & 4294967295L) & 4294967295L;
      applyReversal(scope, placeable);
      placeable.i0(j81.c(mirrored, placeable.k), 0.0F, (Function1) null);
    } else {
      applyReversal(scope, placeable);
      placeable.i0(j81.c(position, placeable.k), 0.0F, (Function1) null);
    }
  }

  /**
   * Same as placeEnd except that o72.j is passed as the layer block.
   */
  public static void placeEndAnimated(ScrollableStateBase scope, ic2 placeable, int x, int y) {
    int unusedIndex = jc2.b;
    o72 layer = o72.j;
    long position = ((long) x & 4294967295L) << 32 | (long) y & 4294967295L;
    if (scope.layoutDirection() != LayoutDirection.Ltr && scope.parentWidth() != 0) {
      int parentWidth = scope.parentWidth();
      int width = placeable.g;
      int left = (int) (position >> 32);
      long mirrored = ((long) (parentWidth - width - left) & 4294967295L) << 32 | (long) (int) (position & 4294967295L) & 4294967295L;
      applyReversal(scope, placeable);
      placeable.i0(j81.c(mirrored, placeable.k), 0.0F, layer);
    } else {
      applyReversal(scope, placeable);
      placeable.i0(j81.c(position, placeable.k), 0.0F, layer);
    }
  }

  /**
   * Places at offset 0, adjusted only by placeable.k, and passes the caller's layer block.
   */
  public static void placeWithAnimator(ScrollableStateBase scope, ic2 placeable, Function1 layerBlock) {
    applyReversal(scope, placeable);
    placeable.i0(j81.c(0L, placeable.k), 0.0F, layerBlock);
  }

  public static void placeOffsetAnimated(ScrollableStateBase scope, ic2 placeable, long offset) {
    int unusedIndex = jc2.b;
    o72 layer = o72.j;
    applyReversal(scope, placeable);
    placeable.i0(j81.c(offset, placeable.k), 0.0F, layer);
  }

  public float d(ty0 line) {
    // Returns NaN for any line unless a subclass overrides this.
    return Float.NaN;
  }

  public abstract LayoutDirection layoutDirection();

  public abstract int parentWidth();
}
