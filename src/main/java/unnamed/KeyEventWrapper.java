package unnamed;

import android.view.KeyEvent;

/**
 * Wraps a KeyEvent and compares instances by the wrapped event through m91.i.
 */
public final class KeyEventWrapper {
    public final KeyEvent keyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyEventWrapper) {
            KeyEvent event = ((KeyEventWrapper) other).keyEvent;
            if (m91.i(this.keyEvent, event)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // keyEvent must be non-null, or hashing throws.
        return this.keyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ")";
    }
}
