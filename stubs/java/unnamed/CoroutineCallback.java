package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stand-in: R8-merged completion-handler lambdas (Function1<Throwable?, Unit>) under a renamed
 * name. Kind 15 is Ktor's HttpClient(engineFactory) handler that closes the engine once the
 * client's job completes.
 */
public final class CoroutineCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public CoroutineCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Any kind but 15 throws, and the cause is never read.
        if (kind != 15) {
            throw new IllegalStateException("CoroutineCallback kind " + kind);
        }
        try {
            ((Closeable) target).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
