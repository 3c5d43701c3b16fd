package unnamed;

import kotlin.jvm.functions.Function2;

/* Stand-in: R8-merged name: Compose runtime's LaunchedEffect(key, block) (k, over LaunchedEffects),
   a packed-long equality (z) and ColorModel's name of a packed model (Q). */
public final class as {
    private as() {
    }

    public static void k(u30 composer, ev0 block, Object key) {
        LaunchedEffects.launchedEffect(key, (Function2) block, composer);
    }

    public static boolean z(long value, long other) {
        return value == other;
    }

    public static String Q(long model) {
        return model == go2.RGB ? "Rgb" : "Unknown";
    }
}
