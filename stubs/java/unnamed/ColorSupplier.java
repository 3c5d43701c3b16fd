package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/* Stand-in: AndroidX activity's SystemBarStyle dark-mode lambdas (R8-merged): kind 16 is
 * SystemBarStyle.dark's (always dark), any other kind auto's (the night mode of the resources). */
public final class ColorSupplier implements Function1<Object, Object> {
    public final int kind;

    public ColorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object resources) {
        if (kind == 16) {
            return true;
        }
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
