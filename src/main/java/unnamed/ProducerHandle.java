/*
 * Interface for a cancellable producer exposing its failure, buffer, closed state and a
 * count-based await.
 */
package unnamed;

public interface ProducerHandle
{
    public static final nt DEFAULT = nt.a;
    
    void cancel(final Throwable cause);
    
    Throwable getFailure();
    
    nr getBuffer();
    
    boolean isClosed();
    
    Object await(final int count, final r90 continuation);
}
