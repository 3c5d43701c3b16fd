/*
 * Wraps a ProducerHandle and moves the delegate's bytes into its own buffer whenever the channel
 * is read or more data is awaited. totalBytes holds the buffer size seen at the last pull, plus
 * what that pull moved. accumulate turns the drop since then into pendingBytes. Failure and cancel
 * are passed straight to the delegate.
 */
package unnamed

public class ThrottledSink(public val delegate: ProducerHandle) : ProducerHandle {

    public val buffer: DataBuffer = DataBuffer()
    public var pendingBytes: Long = 0L
    public var totalBytes: Long = 0L
    public override fun getChannel(): DataBuffer {
        // Moves pending delegate bytes into the buffer first, so callers get this buffer and never
        // the delegate's channel.
        pull()
        return buffer
    }
    public override fun getFailure(): Throwable? {
        return delegate.getFailure()
    }
    public fun pull(): Unit {
        accumulate()
        val u = buffer.transferFrom(delegate.getChannel())
        // The count returned by transferFrom is added to the buffer size that accumulate left in
        // totalBytes.
        totalBytes += u

    }


    public override fun isClosedForSend(): Boolean {
        // Closed only once this buffer is drained and the delegate is closed too; data still
        // buffered keeps it open.
        return buffer.exhausted() && delegate.isClosedForSend()
    }
    // Adds the bytes consumed from the buffer since the last call to pendingBytes.
    public fun accumulate(): Unit {
        // Trace: after a pull totalBytes is 100, and a reader consumed 30, leaving 70 buffered.
        // pendingBytes grows by 30 and totalBytes becomes 70.
        val e = pendingBytes
        val d = totalBytes
        val i = buffer.size
        pendingBytes = d - i + e
        totalBytes = i

    }
    public suspend override fun receiveOrSuspend(i: Int): Boolean {
        pull()
        // Returns at once when at least i bytes are already buffered. Otherwise it waits on the
        // delegate, and after a true answer pulls once more before returning true.
        if (buffer.size >= i) {
            return true
        }
        val j = delegate.receiveOrSuspend(i)
        if (j) {
            pull()
            return true
        }
        return false

    }

    public override fun cancel(e: Throwable?): Unit {
        delegate.cancel(e)
    }
}
