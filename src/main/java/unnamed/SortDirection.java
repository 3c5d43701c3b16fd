/*
 * Two listing orders, ascending before descending, used together with SortField.
 */
package unnamed;

/** The order of browser listings; kept in the settings. */
public enum SortDirection {
    ASC,
    DESC;
}
