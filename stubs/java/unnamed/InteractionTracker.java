package unnamed;

/* Stand-in: Compose foundation's MutableInteractionSource, renamed; a slider's presses are the
   SeekBar's own here, so nothing is recorded in it. */
public final class InteractionTracker {
}
