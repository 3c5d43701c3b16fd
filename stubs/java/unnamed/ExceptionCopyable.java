package unnamed;

/* Stand-in: kotlinx.coroutines' CopyableThrowable, renamed. */
public interface ExceptionCopyable {
    Throwable copy();
}
