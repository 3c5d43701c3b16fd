/*
 * Plain constants with no data; declaration order fixes their ordinals.
 */
package unnamed;

/** The archive formats the browser opens, and UNKNOWN for a name no format matches. */
public enum ArchiveType {
    ZIP,
    SEVEN_Z,
    LHA,
    RAR,
    UNKNOWN;
}
