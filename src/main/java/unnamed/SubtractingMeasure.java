/*
 * SizeCalculator whose four size queries each return the first calculator's answer minus the
 * second's, clamped at zero. Both calculators receive the same arguments. equals, hashCode and
 * toString all follow the ordered pair, so a minus b and b minus a are distinct values.
 */
package unnamed;

public final class SubtractingMeasure implements SizeCalculator {
    public final SizeCalculator subtrahend;
    public final SizeCalculator minuend;

    public SubtractingMeasure(SizeCalculator sizeCalculator, SizeCalculator sizeCalculator2) {
        // The first constructor argument is the minuend and the second the subtrahend, matching
        // the field names.
        this.minuend = sizeCalculator;
        this.subtrahend = sizeCalculator2;
    }

    @Override
    public final int maxHeight(Constraints constraints, Constraints2 constraints2) {
        int value = this.minuend.maxHeight(constraints, constraints2) - this.subtrahend.maxHeight(constraints, constraints2);
        // Negative differences clamp to 0: minuend 10 and subtrahend 14 give 0, not -4. The same
        // rule applies in all four size methods.
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final int minHeight(Constraints constraints, Constraints2 constraints2) {
        int value = this.minuend.minHeight(constraints, constraints2) - this.subtrahend.minHeight(constraints, constraints2);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final int maxWidth(Constraints constraints) {
        int value = this.minuend.maxWidth(constraints) - this.subtrahend.maxWidth(constraints);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final int minWidth(Constraints constraints) {
        int value = this.minuend.minWidth(constraints) - this.subtrahend.minWidth(constraints);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtractingMeasure)) {
            return false;
        }
        SubtractingMeasure other = (SubtractingMeasure) obj;
        // Order matters: minuend is compared with minuend and subtrahend with subtrahend, so
        // swapped pairs are unequal.
        return ObjectUtils.areEqual(other.minuend, this.minuend) && ObjectUtils.areEqual(other.subtrahend, this.subtrahend);
    }

    @Override
    public final int hashCode() {
        // Weighting the minuend by 31 makes swapped pairs hash differently in most cases; for
        // example, hashes 1 and 2 give 33 one way and 63 the other.
        return this.subtrahend.hashCode() + this.minuend.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints as "(a - b)" with each side's own toString, so nesting shows as nested
        // parentheses.
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
