/*
 * Only declaration order matters here: ONCE must stay first.
 */
package unnamed;

/** Whether a song loops. Stored and sent by name(); the loop toggle maps ordinal 0 to 1 and back. */
public enum LoopMode {
    ONCE,
    REPEAT;
}
