/* Stand-in: a renamed list of locales (compose intl LocaleList). */
package unnamed;

import java.util.List;

public final class LocaleEntries {
    public final List<LocaleEntry> entries;

    public LocaleEntries(List<LocaleEntry> entries) {
        this.entries = entries;
    }
}
