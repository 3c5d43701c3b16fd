/* Stand-in: a renamed wrapper of one Locale (compose intl Locale). */
package unnamed;

import java.util.Locale;

public final class LocaleEntry {
    public final Locale locale;

    public LocaleEntry(Locale locale) {
        this.locale = locale;
    }
}
