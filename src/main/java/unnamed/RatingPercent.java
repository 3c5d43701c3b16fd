/*
 * Percentage rating held as a float from 0 to 100, where -1 means unrated. b() reports whether a
 * value is set. c() writes 1 under the type key uj2.a and the percent under FIELD_PERCENT.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class RatingPercent extends uj2 {
  public static final String FIELD_PERCENT;
  public final float percent;

  static {
    String ignored = hl3.a;
    // Integer.toString(1, 36) is "1", the key under which c() stores the percent.
    FIELD_PERCENT = Integer.toString(1, 36);
  }

  public RatingPercent() {
    this.percent = -1.0F;
  }

  public RatingPercent(float percent) {
    // Values outside 0 to 100 inclusive fail the condition passed to z52.h. NaN fails it too,
    // because both comparisons are false.
    z52.h("percent must be in the range of [0, 100]", percent >= 0.0F && percent <= 100.0F);
    this.percent = percent;
  }

  @Override
  public final boolean b() {
    return this.percent != -1.0F;
  }

  @Override
  public final Bundle c() {
    Bundle bundle = new Bundle();
    bundle.putInt(uj2.a, 1);
    bundle.putFloat(FIELD_PERCENT, this.percent);
    return bundle;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof RatingPercent)) {
      return false;
    }
    float otherPercent = ((RatingPercent) other).percent;
    // Compares with ==, so two unrated instances (-1) are equal, and 0 equals -0.
    return this.percent == otherPercent;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.percent);
  }
}
