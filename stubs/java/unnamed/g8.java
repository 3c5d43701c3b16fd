package unnamed;

import java.util.List;

/* Stand-in: a renamed builder that makes a value from a key and a list of items (m). */
public interface g8 {
    Object m(Object key, List items);
}
