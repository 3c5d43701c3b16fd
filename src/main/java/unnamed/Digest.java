/*
 * Computes a byte-array digest of a string from a shared DigestState while holding that state's
 * monitor. computeDigest gets a session from the state, applies a DigestLambda built from the
 * string, and closes the session on success and on failure before returning the bytes. Closing a
 * Digest closes its state. Equality and hashing delegate to the state.
 */
package unnamed;

import java.io.Closeable;

public final class Digest implements Closeable {
    public final DigestState state;

    public Digest(DigestState state) {
        this.state = state;
    }

    public static final byte[] computeDigest(DigestState state, String str) {
        // A null string throws here, before the lock is taken or a session is acquired.
        str.getClass();
        byte[] o;
        // Locking on the state makes computeDigest calls that share one state run one at a time.
        synchronized (state) {
            DigestLambda lambda = new DigestLambda(1, str);
            DigestSession session = state.acquire();
            Object result;
            try {
                result = lambda.apply(session);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    ResourceUtils.closeFinally(session, e);
                }
            }
            ResourceUtils.closeFinally(session, null);
            o = (byte[]) result;
        }
        // A null result throws NullPointerException here instead of being returned.
        o.getClass();
        return o;
    }

    @Override
    public final void close() {
        this.state.close();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Digest) {
            DigestState otherState = ((Digest) obj).state;
            if (ObjectUtils.areEqual(this.state, otherState)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Digest(state=" + this.state + ")";
    }
}
