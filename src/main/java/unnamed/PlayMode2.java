/*
 * Three play modes with ordinals REPEAT 0, NEXT 1 and SHUFFLE 2.
 */
package unnamed;

public enum PlayMode2 {
    REPEAT,
    NEXT,
    SHUFFLE;
}
