/*
 * Lets a KeyEvent be used as a value: hash and text also come from the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a KeyEvent and compares instances by the wrapped event through Intrinsics.areEqual.
 */
public final class KeyEventWrapper {
    public final KeyEvent keyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and objects that are not wrappers are unequal. Two wrappers that both hold null
        // events compare equal, because areEqual treats two nulls as equal.
        if (other instanceof KeyEventWrapper) {
            KeyEvent event = ((KeyEventWrapper) other).keyEvent;
            if (Intrinsics.areEqual(this.keyEvent, event)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // This dereferences keyEvent, so a wrapper around null throws NullPointerException here.
        return this.keyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ")";
    }
}
