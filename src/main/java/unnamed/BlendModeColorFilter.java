/*
 * Wraps a platform ColorFilter built once in the constructor from a packed long color and an int
 * blend mode, and keeps both inputs for equality, hashing and printing. The API level decides
 * which filter class is built, and the color is converted to ARGB by ColorValues.toArgb on both
 * paths.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final ColorFilter a;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        ColorFilter filter;
        // On API 29 and above, blendMode goes through tm1.N into w6.d; on older releases, tm1.R
        // maps it for a PorterDuffColorFilter.
        if (Build.VERSION.SDK_INT >= 29) {
            w6.g();
            filter = w6.d(ColorValues.toArgb(color), tm1.N(blendMode));
        } else {
            filter = new PorterDuffColorFilter(ColorValues.toArgb(color), tm1.R(blendMode));
        }
        this.a = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    /**
     * Field a is neither compared nor hashed. Equality rests only on color, checked with ColorValue.c,
     * and on blendMode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter)) {
            return false;
        }
        BlendModeColorFilter other = (BlendModeColorFilter) obj;
        return ColorValue.c(this.color, other.color) && this.blendMode == other.blendMode;
    }

    @Override
    public final int hashCode() {
        // Color weighted by 31 plus blend mode; with Long.hashCode(color) = h and blendMode 3, the
        // result is 31*h + 3.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        // Appends the color, then the separator, so the blend mode name appended next follows it.
        ms1.s(this.color, ", blendMode=", sb);
        sb.append((Object) tm1.S(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
