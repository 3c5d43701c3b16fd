/* Stand-in: compose's currentThreadId(), renamed ThreadSupport. */
package unnamed;

public final class ThreadSupport {
    private ThreadSupport() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
