/*
 * Pair of an int index and a value, held in final fields. Two instances are equal when their
 * indexes match and ValueChecks.areEqual accepts their values; the hash and string form follow the
 * same two fields.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object obj) {
        this.index = index;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.index == indexedValue.index && ValueChecks.areEqual(this.value, indexedValue.value);
    }

    public final int hashCode() {
        // The hash is 31 times the index hash plus the value's hash, or 0 for null; e.g. index 2
        // with a null value gives 62.
        int iHashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return iHashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
