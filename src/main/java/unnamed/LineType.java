/*
 * Three constants with no data, told apart only by identity and name.
 */
package unnamed;

/** How the oscilloscope draws its line. */
public enum LineType {
    SOLID,
    DASHED,
    DOTTED;
}
