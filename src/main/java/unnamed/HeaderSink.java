/*
 * Takes header value lists by name and reports its set of names.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface HeaderSink {
    void appendAll(String name, List values);

    Set names();
}
