/* Stand-in: a kotlin.Lazy made with a thread-safety mode (LazyKt.lazy(mode, init)), renamed LazyRef. */
package unnamed;

import kotlin.Lazy;

public final class LazyRef implements Lazy<Object> {
    private final Lazy<Object> delegate;

    public LazyRef(Lazy<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
