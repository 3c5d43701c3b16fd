/*
 * Wraps a header list as a view in which names are matched regardless of letter case. names and
 * entries rebuild their sorted collections from the list on every call, so each result reflects
 * the list's current contents. getValues hands the lookup to the list's own valuesOf.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CaseInsensitiveHeaders implements HeaderValues {
    public final HeaderList headers;

    public CaseInsensitiveHeaders(HeaderList headers) {
        this.headers = headers;
    }

    @Override
    public final boolean isCaseInsensitive() {
        return true;
    }

    @Override
    public final Set names() {
        HeaderList headerList = this.headers;
        Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER);
        // Names that differ only in case collapse to one element, and TreeSet keeps the first
        // spelling seen, e.g. Accept then ACCEPT leaves Accept.
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        int size = headerList.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headerList.nameAt(i));
        }
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        return unmodifiableSet;
    }

    @Override
    public final Set entries() {
        HeaderList headerList = this.headers;
        Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER);
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        int size = headerList.size();
        for (int i = 0; i < size; i++) {
            String name = headerList.nameAt(i);
            Locale locale = Locale.US;
            // Keys are lower-cased with Locale.US so the result does not depend on the device
            // locale, and values for Host and HOST end up in one list, in list order.
            String lowerCase = name.toLowerCase(locale);
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(headerList.valueAt(i));
        }
        return treeMap.entrySet();
    }

    @Override
    public final List getValues(String str) {
        List values = this.headers.valuesOf(str);
        // An empty result is turned into null, so callers see null for a name with no values.
        if (!values.isEmpty()) {
            return values;
        }
        return null;
    }
}
