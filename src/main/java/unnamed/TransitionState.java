/*
 * Mutable state for a source-to-target transition under one label. The source starts active and
 * the target inactive, the values start at 0 and the scale at 1. The two labeled states get the
 * label plus " source" or " target", so "fade" gives "fade source". All four start and end times
 * begin at -1.
 */
package unnamed;

public final class TransitionState {
   public final StateBox isSourceActive;
   public final StateBox isTargetActive;
   public final FloatBox sourceValue;
   public final LongBox targetValue;
   public final FloatBox scale;
   public final LabeledState source;
   public final LabeledState target;
   public long sourceStart;
   public long sourceEnd;
   public long targetStart;
   public long targetEnd;

   public TransitionState(String label) {
      this.isSourceActive = WindowController.createState(true);
      this.isTargetActive = WindowController.createState(false);
      this.sourceValue = new FloatBox(0.0F);
      this.targetValue = new LongBox(0L);
      this.scale = new FloatBox(1.0F);
      String name = label.concat(" source");
      this.source = new LabeledState(name);
      name = label.concat(" target");
      this.target = new LabeledState(name);
      this.sourceStart = -1L;
      this.sourceEnd = -1L;
      this.targetStart = -1L;
      this.targetEnd = -1L;
   }
}
