/* Stand-in: kotlin's list builder (createListBuilder) as Room's generated code uses it. */
package unnamed;

import java.util.ArrayList;

public class ListCollector extends ArrayList<Object> {
    public ListCollector() {
    }
}
