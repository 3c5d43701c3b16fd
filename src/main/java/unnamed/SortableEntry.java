/*
 * Entry ordered by major, then by minor. name and value must be non-null but take no part in the
 * ordering.
 */
package unnamed;

public final class SortableEntry implements Comparable {
   public final int major;
   public final int minor;
   public final String name;
   public final String value;

   public SortableEntry(int major, int minor, String name, String value) {
      name.getClass();
      value.getClass();
      this.major = major;
      this.minor = minor;
      this.name = name;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      SortableEntry entry = (SortableEntry)other;
      boolean isNull = false;
      if (entry == null) {
         isNull = true;
      }

      if (!isNull) {
         // For example, majors 3 and 1 give 2, and equal majors fall back to the minor difference.
         // A null argument throws NullPointerException.
         int difference = this.major - entry.major;
         return difference == 0 ? this.minor - entry.minor : difference;
      } else {
         throw new NullPointerException();
      }
   }
}
