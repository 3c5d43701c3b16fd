package unnamed;

import java.util.ArrayList;

/* Stand-in: kotlin.collections.builders.ListBuilder (the list behind buildList { }) under a renamed name. */
public class PartsBuilder extends ArrayList<Object> {
}
