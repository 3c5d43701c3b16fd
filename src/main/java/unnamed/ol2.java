package unnamed;

import java.io.Serializable;

/**
 * A mutable long holder whose toString gives the plain decimal, e.g. "42".
 */
public final class ol2 implements Serializable {
    public long g;

    @Override
    public final String toString() {
        return String.valueOf(g);
    }
}
