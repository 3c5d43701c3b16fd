package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/* Stand-in: OkHttp's TaskRunner with TaskQueue.execute (a named task after a delay in nanoseconds),
   renamed; runs the tasks on one background thread. */
public final class TaskRunner {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "OkHttp TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(TaskRunner runner, String name, long delayNanos, Function0<?> block, int defaults) {
        runner.executor.schedule(() -> {
            // OkHttp restores the thread's old name after a task, but this stub leaves the task
            // name set.
            Thread.currentThread().setName(name);
            block.invoke();
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
