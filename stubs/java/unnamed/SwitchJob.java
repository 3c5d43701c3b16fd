package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Stand-in: a renamed library block ArchiveCacheJob's label 1 launches (compile only; no job reaches
   it, and it runs nothing). */
public final class SwitchJob implements Function2<Object, Object, Object> {
    public SwitchJob(ArchiveStreamSource source, Function0 task, TaskContinuation completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        throw new UnsupportedOperationException("No job of the app launches this block");
    }
}
