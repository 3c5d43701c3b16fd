/*
 * A Future that also declares execute, which takes a Runnable and an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {
    void execute(final Runnable runnable, final Executor executor);
}
