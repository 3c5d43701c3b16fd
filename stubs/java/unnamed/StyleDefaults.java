package unnamed;

import android.graphics.Color;

/* Stand-in: AndroidX activity's EdgeToEdge defaults (DefaultLightScrim, DefaultDarkScrim) and the per-process styler it caches. */
public final class StyleDefaults {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeStyler styler;

    private StyleDefaults() {
    }
}
