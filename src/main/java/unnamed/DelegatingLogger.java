/*
 * Forwards every level check and log call to a logger that getDelegate chooses at call time;
 * instances are compared and hashed by name. Once delegate is set, calls go to it. Before that,
 * useNopLogger sends them to NoOpLogger, and otherwise they go to a RecordingLogger built on first
 * use, which points back at this instance and the shared event queue. resolveLogMethod separately
 * caches whether the delegate's class exposes a public log(LoggingEvent) method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements AppLogger
{
    public final String name;
    public final Queue eventQueue;
    /**
     * Volatile, so a delegate set on another thread is seen by the next getDelegate call.
     */
    public volatile AppLogger delegate;
    public final boolean useNopLogger;
    /**
     * Null until resolveLogMethod first runs; after that it holds the cached answer, so the
     * reflective lookup happens once.
     */
    public Boolean logMethodResolved;
    public Method logMethod;
    /**
     * Built lazily in getDelegate and returned on every later call while no delegate is set.
     */
    public RecordingLogger queuedLogger;

    public DelegatingLogger(final String name, final LinkedBlockingQueue eventQueue, final boolean useNopLogger) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNopLogger = useNopLogger;
    }

    @Override
    public boolean isTraceEnabled() {
        return this.getDelegate().isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        return this.getDelegate().isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return this.getDelegate().isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return this.getDelegate().isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return this.getDelegate().isErrorEnabled();
    }

    @Override
    public boolean isEnabledFor(final int level) {
        return this.getDelegate().isEnabledFor(level);
    }

    @Override
    public void logError(final String message, final Throwable throwable) {
        this.getDelegate().logError(message, throwable);
    }

    @Override
    public void logWarn(final String message) {
        this.getDelegate().logWarn(message);
    }

    @Override
    public void logInfo(final String message) {
        this.getDelegate().logInfo(message);
    }

    /**
     * A set delegate takes precedence even when useNopLogger is true.
     */
    public AppLogger getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.useNopLogger) {
            return NoOpLogger.INSTANCE;
        }
        // Until a real delegate is set, record events into the queue.
        if (this.queuedLogger == null) {
            final Queue queue = this.eventQueue;
            final RecordingLogger recordingLogger = new RecordingLogger();
            recordingLogger.logger = this;
            recordingLogger.eventQueue = queue;
            this.queuedLogger = recordingLogger;
        }
        return this.queuedLogger;
    }

    // Caches whether the delegate offers a log(LoggingEvent) method.
    public boolean resolveLogMethod() {
        if (this.logMethodResolved != null) {
            return this.logMethodResolved;
        }
        try {
            // Reads delegate directly, so a delegate must be set before this runs. getMethod finds
            // only public methods, inherited ones included.
            this.logMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.logMethodResolved = true;
        }
        catch (NoSuchMethodException e) {
            this.logMethodResolved = false;
        }
        return this.logMethodResolved;
    }

    /**
     * Equality uses only the name, so two instances with the same name are equal whatever their
     * delegates.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final DelegatingLogger delegatingLogger = (DelegatingLogger)o;
        return this.name.equals(delegatingLogger.name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
