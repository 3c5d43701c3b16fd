package unnamed;

import java.util.List;

/* Stand-in: a renamed builder that makes a value from a key and a list of items, as SwitchTask kind 7
   calls it. */
public interface KeyedItemsBuilder {
    Object build(Object key, List items);
}
