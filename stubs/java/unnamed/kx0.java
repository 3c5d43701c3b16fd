package unnamed;

import java.util.List;

/* Stand-in: a renamed source of items (a gives them). */
public interface kx0 {
    List a();
}
