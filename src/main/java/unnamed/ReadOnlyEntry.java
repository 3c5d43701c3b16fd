/*
 * An immutable key-value pair exposed as a Map.Entry. setValue always throws
 * UnsupportedOperationException. The mode chosen at construction switches equals, hashCode and
 * toString between the Map.Entry forms and the defaults inherited from the superclass.
 */
package unnamed;

import java.util.List;
import java.util.Map;

// Modes 0 and 2 compare by key and value; other modes keep identity semantics.
public class ReadOnlyEntry implements Map.Entry, KeyedEntry {
    public final int mode;
    public final Object key;
    public final Object value;

    /**
     * Taking a String key and a List value always gives mode 2.
     */
    public ReadOnlyEntry(String key, List value) {
        this.mode = 2;
        this.key = key;
        this.value = value;
    }

    public ReadOnlyEntry(int mode, Object key, Object value) {
        this.mode = mode;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.mode) {
            case 0: {
                Map.Entry entry;
                if (obj instanceof Map.Entry) {
                    entry = (Map.Entry) obj;
                } else {
                    entry = null;
                }
                // Mode 0 reads its own value through getValue(), so a subclass that overrides
                // getValue changes equality, the hash and the text. Null keys and values are
                // handled here.
                return entry != null && ObjectUtils.areEqual(entry.getKey(), this.key) && ObjectUtils.areEqual(entry.getValue(), getValue());
            }
            case 2: {
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // Mode 2 reads the fields directly and accepts any Map.Entry, including entries
                // from other map implementations.
                if (ObjectUtils.areEqual(entry.getKey(), this.key) && ObjectUtils.areEqual(entry.getValue(), this.value)) {
                    return true;
                }
                return false;
            }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.mode) {
            case 0: {
                Object obj = this.key;
                int i = 0;
                if (obj != null) {
                    i = obj.hashCode();
                }
                Object obj2 = getValue();
                // The hash is the key's hash XOR the value's hash, with null counting as 0. For
                // example, key "a" (hash 97) with a null value gives 97.
                return i ^ (obj2 != null ? obj2.hashCode() : 0);
            }
            case 2: {
                // Mode 2 calls hashCode on the key and the value with no null check, so it
                // requires both to be non-null. A null in either throws NullPointerException.
                int keyHash = this.key.hashCode();
                return this.value.hashCode() ^ keyHash;
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Gives "key=value". For example, key "a" with value 1 gives "a=1", and a null key
                // or value is printed as "null".
                return this.key + "=" + getValue();
            case 2:
                return this.key + "=" + this.value;
            default:
                return super.toString();
        }
    }
}
