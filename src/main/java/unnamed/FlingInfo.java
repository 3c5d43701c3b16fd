/*
 * Immutable record of a fling: its starting velocity, the distance it covers and how long it
 * lasts, with value equality over all three.
 */
package unnamed;

public final class FlingInfo {
   public final float initialVelocity;
   public final float distance;
   public final long duration;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else {
         FlingInfo info = (FlingInfo)other;
         // Float.compare treats NaN as equal to itself and treats 0.0 as different from -0.0,
         // unlike ==.
         if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
            return false;
         } else if (Float.compare(this.distance, info.distance) != 0) {
            return false;
         } else {
            return this.duration == info.duration;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines velocity, then distance, with multiplier 31 and adds the duration hash, matching
      // the fields that equals checks.
      return Long.hashCode(this.duration) + Preconditions2.hashFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
   }

   @Override
   public final String toString() {
      return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
   }
}
