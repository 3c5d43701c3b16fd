package unnamed;

import java.util.List;

/* Stand-in: a renamed source of items. */
public interface ItemSource {
    List getItems();
}
