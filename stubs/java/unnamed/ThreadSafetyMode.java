/* Stand-in: kotlin.LazyThreadSafetyMode, renamed ThreadSafetyMode. */
package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
