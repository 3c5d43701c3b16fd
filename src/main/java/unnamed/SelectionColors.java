/*
 * Immutable pair of packed colour longs for a selection handle and its background, with value
 * equality through ColorValue.c.
 */
package unnamed;

public final class SelectionColors {
  public final long handleColor;
  public final long backgroundColor;

  public SelectionColors(long handleColor, long backgroundColor) {
    this.handleColor = handleColor;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SelectionColors)) {
      return false;
    } else {
      SelectionColors colors = (SelectionColors) other;
      long otherHandle = colors.handleColor;
      // Equal only when ColorValue.c matches both colours; handle is checked first.
      if (!ColorValue.c(this.handleColor, otherHandle)) {
        return false;
      } else {
        return ColorValue.c(this.backgroundColor, colors.backgroundColor);
      }
    }
  }

  @Override
  public final int hashCode() {
    int unusedDefault = ColorValue.m;
    int handleHash = Long.hashCode(this.handleColor) * 31;
    // The hash is 31 times the handle's Long.hashCode plus the background's: handle 1 and
    // background 2 give 33.
    return Long.hashCode(this.backgroundColor) + handleHash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
    // Both colours are printed through ColorValue formatting, not as raw longs.
    ms1.s(this.handleColor, ", selectionBackgroundColor=", builder);
    return builder.append((Object) ColorValue.i(this.backgroundColor)).append(')').toString();
  }
}
