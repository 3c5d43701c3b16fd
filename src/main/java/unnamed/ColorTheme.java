/*
 * Lists the selectable colour themes; the keep-stored-colours rule is stated by ordinal, so
 * inserting or reordering constants changes which themes it applies to.
 */
package unnamed;

/**
 * The tracker view's colour theme. Choosing CUSTOM (ordinal 0) or SYSTEM (ordinal 5) keeps the
 * stored colours; every other theme writes its own palette.
 */
public enum ColorTheme {
    CUSTOM,
    CLASSIC,
    FROST,
    VINTAGE,
    MEADOW,
    SYSTEM,
    NEON,
    OCEAN,
    SUNSET,
    MINIMAL,
    SYNTHWAVE,
    AMBER,
    TERMINAL,
    SKY,
    LIME;
}
