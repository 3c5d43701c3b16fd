package unnamed;

import android.content.res.Resources;

/* Stand-in: AndroidX activity's SystemBarStyle (light and dark scrims, the night mode kept as
 * scrim, where 0 is undefined, and the dark-mode test). */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int scrim;
    public final ColorSupplier detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, int scrim, ColorSupplier detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.scrim = scrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int colorFor(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }

    public boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }
}
