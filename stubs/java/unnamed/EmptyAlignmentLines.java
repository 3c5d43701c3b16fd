package unnamed;

import java.util.Collections;
import java.util.Map;

/* Stand-in: the empty alignment-line map (kotlin's emptyMap) a layout call passes, renamed. */
public final class EmptyAlignmentLines {
    public static final Map instance = Collections.emptyMap();

    private EmptyAlignmentLines() {
    }
}
