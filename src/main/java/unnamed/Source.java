/*
 * Holds one state flow, the only thing a bound view model reads from this source.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** The source a bound view model reads; its media state is a state flow of {@link MediaState}. */
public final class Source {
    public final StateFlow mediaState;

    public Source(StateFlow mediaState) {
        this.mediaState = mediaState;
    }
}
