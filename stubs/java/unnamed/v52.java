package unnamed;

import java.util.List;

/* Stand-in: a renamed provider of the source-information entries that follow a key (e). */
public interface v52 {
    List e(Integer lastKey);
}
