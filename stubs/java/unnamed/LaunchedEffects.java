package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/* Stand-in: Compose runtime's LaunchedEffect: launches its block on the main dispatcher the first
 * time and again only when its key changes (the earlier run is cancelled); leaving the composition
 * cancels it. */
public final class LaunchedEffects {
    private LaunchedEffects() {
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        composer.startReplaceGroup(1036442245);
        boolean keyChanged = composer.changed(key);
        Object job = composer.rememberedValue();
        if (keyChanged || job == ComposerConstants.EMPTY) {
            if (job instanceof Job) {
                ((Job) job).cancel(null);
            }
            // The effect is launched here, during composition, on Dispatchers.Main, unlike
            // Compose, which launches once the change is applied, in the composition's context.
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            composer.updateRememberedValue(job);
        }
        composer.endReplaceGroup();
    }
}
