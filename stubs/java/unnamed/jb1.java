package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/* Stand-in: kotlinx.coroutines launch under its obfuscated name: runs a block (g(scope, completion))
   in the scope; a null context or start takes the default (bits 1 and 2 of defaults). */
public final class jb1 {
    private jb1() {
    }

    public static Job Q(za0 scope, CoroutineContext context, CoroutineStart start, ev0 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                (child, continuation) -> block.g(new ScopeHandle(child.getCoroutineContext()), null));
    }
}
