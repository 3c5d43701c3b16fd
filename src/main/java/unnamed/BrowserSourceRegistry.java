/*
 * Process-wide registry of media sources keyed by their id, kept in insertion order. register
 * refuses a blank id or an id already present, and getSource reports an unknown id through
 * Debouncer.fail.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BrowserSourceRegistry {
   public static final LinkedHashMap sources = new LinkedHashMap();

   public static MediaSource getSource(String id) {
      id.getClass();
      MediaSource source = (MediaSource)sources.get(id);
      if (source != null) {
         return source;
      } else {
         // Null is returned only if Debouncer.fail returns normally.
         Debouncer.fail(Preconditions2.concat("BrowserSource '", id, "' is not registered"));
         return null;
      }
   }

   public static void register(MediaSource source) {
      String id = source.getId();
      if (!StringUtil.isBlank(id)) {
         Map registered = sources;
         if (!registered.containsKey(id)) {
            registered.put(id, source);
            return;
         } else {
            Debouncer.fail(Preconditions2.concat("BrowserSource with id '", id, "' is already registered"));
         }
      } else {
         Debouncer.failArgument("BrowserSource id must not be blank");
      }
   }
}
