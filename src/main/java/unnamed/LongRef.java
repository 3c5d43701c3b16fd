/*
 * A single public mutable long that can be shared and serialized.
 */
package unnamed;

import java.io.Serializable;

/**
 * A mutable long holder whose toString gives the plain decimal, e.g. "42".
 */
public final class LongRef implements Serializable {
    public long element;

    @Override
    public final String toString() {
        return String.valueOf(element);
    }
}
