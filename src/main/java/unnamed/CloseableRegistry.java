/*
 * Holds resources in two lists and releases them in close(). registrations is a copy-on-write list
 * of mixed types, and each entry is released by the method its type needs. closeables holds
 * Releasable items, which are released in close and also switched on or off by setEnabled. The
 * constructors set enabled, tag and closeCount. closeCount also selects the kind in
 * handleOnBackPressed, which supports only kind 2 and reads tag as the activity.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CloseableRegistry
{
    public int closeCount;
    public Object tag;
    public boolean enabled;
    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so entries added while close() is running
     * are not visited by that pass.
     */
    public final CopyOnWriteArrayList registrations;
    public final ArrayList closeables = new ArrayList();
    
    public CloseableRegistry(final boolean enabled) {
        this.enabled = enabled;
        this.registrations = new CopyOnWriteArrayList();
    }
    
    /**
     * The two tagged constructors differ only in the starting enabled value: true here, and false
     * in the (closeCount, tag) form.
     */
    public CloseableRegistry(final Object tag, final boolean flag, final int closeCount) {
        this(true);
        this.closeCount = closeCount;
        this.tag = tag;
    }
    
    public CloseableRegistry(final int closeCount, final Object tag) {
        this(false);
        this.closeCount = closeCount;
        this.tag = tag;
    }
    
    private final void resetState() {
    }
    
    private final void registerInternal(final CloseableResource closeableResource) {
    }
    
    private final void unregisterInternal(final CloseableResource closeableResource) {
    }
    
    public final void onStart() {
    }
    
    public final void add(final CloseableResource closeableResource) {
    }
    
    public final void remove(final CloseableResource closeableResource) {
    }
    
    public final void close() {
        // Resources are released in list order. The first one that throws stops the loop and
        // leaves both lists uncleared, and its throwable is rethrown unchanged through
        // sneakyThrow.
        try {
            final CopyOnWriteArrayList list = this.registrations;
            for (final Object o : list) {
                if (o instanceof AutoCloseable) {
                    ((AutoCloseable)o).close();
                    continue;
                }
                if (o instanceof ExecutorService) {
                    final ExecutorService service = (ExecutorService)o;
                    // The shared common pool is skipped, since shutting it down has no effect.
                    if (service == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    // Waits for termination in one-day steps. The first interrupt switches to
                    // shutdownNow and later interrupts are swallowed. Once termination is seen,
                    // the thread's interrupt flag is restored.
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            }
                            catch (InterruptedException ex) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    continue;
                }
                if (o instanceof TypedArray) {
                    ((TypedArray)o).recycle();
                    continue;
                }
                if (o instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever)o).release();
                    continue;
                }
                // Any type not matched above, including a null entry, throws
                // IllegalArgumentException, which aborts close.
                if (!(o instanceof MediaDrm)) {
                    throw new IllegalArgumentException();
                }
                ((MediaDrm)o).release();
            }
            // Cleared only after every entry has been released.
            list.clear();
            final ArrayList closeables = this.closeables;
            final Iterator iterator2 = closeables.iterator();
            while (iterator2.hasNext()) {
                ((Releasable)iterator2.next()).release();
            }
            closeables.clear();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Each Releasable stays active only if it was already active and enabled is true. Disabling
     * therefore deactivates every item, while re-enabling never reactivates one that is already
     * off.
     */
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        final ArrayList closeables = this.closeables;
        final Iterator iterator = closeables.iterator();
        while (iterator.hasNext()) {
            final Releasable releasable = (Releasable)iterator.next();
            releasable.setActive(releasable.active && enabled);
        }
    }
    
    /**
     * Receives the back press while enabled (OnBackPressedCallback.handleOnBackPressed). Kind 2 is
     * MainActivity's browser: back goes up one level, and at the root it leaves the activity. No
     * other kind is registered as a back callback.
     */
    public final void handleOnBackPressed() {
        if (this.closeCount != 2) {
            throw new UnsupportedOperationException("No back handler for callback kind " + this.closeCount);
        }
        de.telnevio.smopplayer.MainActivity activity = (de.telnevio.smopplayer.MainActivity) this.tag;
        if (!activity.browserViewModel.popBack()) {
            activity.finish();
        }
    }

    // Rethrows checked exceptions from close() unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
