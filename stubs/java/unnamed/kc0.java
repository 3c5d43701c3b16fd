package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/* Stand-in: androidx.core.content.ContextCompat.getColorStateList and kotlinx.coroutines'
   CoroutineScope(context) (c) under an obfuscated name. */
public final class kc0 {
    private kc0() {
    }

    public static ColorStateList J(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static kotlinx.coroutines.CoroutineScope c(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}
