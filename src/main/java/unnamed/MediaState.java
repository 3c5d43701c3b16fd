package unnamed;

/**
 * The media state a {@link Source} gives out. No part of the program fills it in yet (only
 * SwitchTask2's binding task, opcode 20, reads it), so it carries nothing.
 */
public final class MediaState {
}
