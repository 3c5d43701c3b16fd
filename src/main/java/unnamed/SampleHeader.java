/*
 * Value type whose only state is a nullable sample name. equals compares that name, while hashCode
 * and toString fold in fixed zero and false values for length, volume, the repeat fields and
 * looping.
 */
package unnamed;

public final class SampleHeader {
   public String sampleName = null;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof SampleHeader) {
            SampleHeader header = (SampleHeader)other;
            if (ObjectUtils.areEqual(this.sampleName, header.sampleName)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      String name = this.sampleName;
      // Every other term is constant, so equal names give equal hashes, which matches equals; a
      // null name counts as 0.
      int hash = Preconditions2.hashInt(0, Preconditions2.hashInt(0, Preconditions2.hashInt(0, Preconditions2.hashInt(0, Preconditions2.hashInt(0, (name == null ? 0 : name.hashCode()) * 31, 31), 31), 31), 31), 31);
      return Boolean.hashCode(false) + hash;
   }

   @Override
   public final String toString() {
      return Preconditions2.concat("SampleHeader(sampleName=", this.sampleName, ", length=0, volume=0, repeatOffset=0, repeatLength=0, repeatEnd=0, looped=false)");
   }
}
