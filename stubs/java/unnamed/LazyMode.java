/* Stand-in: kotlin.LazyThreadSafetyMode, renamed LazyMode. */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
