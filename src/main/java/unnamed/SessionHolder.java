/*
 * Mutable holder for a list, a scope update and a value, with no behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder {
   public ArrayList items;
   public ScopeUpdate state;
   public Object value;
}
