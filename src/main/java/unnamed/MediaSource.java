/*
 * Contract for a browsable media source. Implementors must supply an id, key lookup, suspending
 * page fetches, session creation and action execution. The defaults describe a source that starts
 * at RootLocation, uses ScrollMode.NONE, has no description or cover, remembers no session state,
 * resolves nothing, and reports every location as disabled.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MediaSource {
    String getId();

    Object lookup(Key context, String key);

    /**
     * Suspending: the result is delivered through the continuation as a kotlin.Result holding a
     * BrowserPage.
     */
    Object fetchPage(MediaLocation location, int page, Continuation<? super kotlin.Result<? extends BrowserPage>> continuation);

    SourceResult createSession(SourceEntry request);

    Object execute(SourceEntry request, SourceAction sortField, MediaLocation location);

    default MediaLocation getDefaultState() {
        return RootLocation.INSTANCE;
    }

    default ScrollMode getPolicy() {
        return ScrollMode.NONE;
    }

    default String rememberSessionState(MediaLocation location, BrowserPage entry) {
        return null;
    }

    default Object getSessionState(SourceEntry request, MediaLocation location) {
        return EmptyLists.INSTANCE;
    }

    default String getDescription() {
        return null;
    }

    default BrowserPage getCover(MediaLocation location) {
        return null;
    }

    default boolean isEnabled(MediaLocation location) {
        return false;
    }

    default BrowserPage resolve(MediaLocation location, String exportType) {
        return null;
    }
}
