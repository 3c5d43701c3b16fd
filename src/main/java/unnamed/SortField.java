/*
 * Three keys a listing can be sorted by: name, size or type.
 */
package unnamed;

/** What browser listings are sorted by; kept in the settings. */
public enum SortField {
    NAME,
    SIZE,
    TYPE;
}
