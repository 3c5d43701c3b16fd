/* Stand-in: androidx.collection MutableScatterSet of nodes, renamed NodeSet. */
package unnamed;

import java.util.LinkedHashSet;

public final class NodeSet extends LinkedHashSet<Object> {
}
