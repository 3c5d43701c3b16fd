package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/* Stand-in: androidx.appcompat.widget.ThemeUtils (state sets and theme attribute colours) under its
   obfuscated name. */
public final class vd3 {
    public static final int[] b = {-android.R.attr.state_enabled};
    public static final int[] c = {android.R.attr.state_pressed};
    public static final int[] d = {android.R.attr.state_focused};
    public static final int[] e = {android.R.attr.state_checked};
    public static final int[] f = new int[0];

    private vd3() {
    }

    /** The theme colour of attr at its disabled alpha. */
    public static int b(Context context, int attr) {
        ColorStateList list = d(context, attr);
        return list != null && list.isStateful() ? list.getColorForState(b, list.getDefaultColor()) : c(context, attr);
    }

    public static int c(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList d(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.hasValue(0) ? array.getColorStateList(0) : null;
        } finally {
            array.recycle();
        }
    }
}
