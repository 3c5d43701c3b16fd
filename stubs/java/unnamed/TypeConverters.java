/* Stand-in: the empty required-type-converter list of a Room DAO (getRequiredConverters). */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TypeConverters {
    public static final List DEFAULT = Collections.emptyList();

    private TypeConverters() {
    }
}
