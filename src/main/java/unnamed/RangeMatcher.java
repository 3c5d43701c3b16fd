/*
 * Records the bounds of a span passed to matches that contains target; until one does, matchStart
 * and matchEnd stay at -1. getResult returns the matcher itself so these fields can be read.
 */
package unnamed;

public final class RangeMatcher implements Matcher2 {
    public final int target;
    public int matchStart;
    public int matchEnd;

    public RangeMatcher(int target) {
        this.target = target;
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public final boolean matches(CharSequence charSequence, int start, int end, Sink sink) {
        // Span [start, end) contains target: with target 5 and span 3 to 8, 3 and 8 are stored and
        // false is returned.
        if (start <= this.target && this.target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        // True while the span ends at or before target, false once a span lies past it.
        return end <= this.target;
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
