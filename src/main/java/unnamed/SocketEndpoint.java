/*
 * Network endpoint that wraps an InetSocketAddress built from a host and port; equality, hashing
 * and text all go through that address.
 */
package unnamed;

import java.net.InetSocketAddress;

import kotlin.jvm.internal.Intrinsics;

public final class SocketEndpoint {
    public final InetSocketAddress address;

    public SocketEndpoint(int port, String host) {
        // The InetSocketAddress constructor tries to resolve the host, so it may block. An
        // unresolvable host gives an unresolved address, and a port outside 0 to 65535 throws
        // IllegalArgumentException.
        InetSocketAddress created = new InetSocketAddress(host, port);
        this.address = created;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Class otherClass;
            if (other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            // An exact class match is required, so subclasses are never equal. A null argument
            // yields a null class and returns false.
            Class ownClass = SocketEndpoint.class;
            if (!ownClass.equals(otherClass)) {
                return false;
            } else {
                SocketEndpoint endpoint = (SocketEndpoint) other;
                return Intrinsics.areEqual(this.address, endpoint.address);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        String text = this.address.toString();
        return text;
    }
}
