package unnamed;

import java.util.ArrayList;

/* Stand-in: Kotlin's list builder (kotlin.collections.builders.ListBuilder behind buildList) under a
   renamed name. */
public final class ItemPool extends ArrayList<Object> {
}
