/*
 * Small suspend tasks and function objects that the browser's view model runs, each holding the
 * model and its inputs and doing one step in invoke. Most hand the work to a helper
 * (SessionLoader, ItemSyncer) or to one of the model's workers. Results of source calls go back
 * through model.handleIntent, and messages for the user go through RefreshCallback to
 * submitShortLink. Where a kind field matters, it picks a branch (EntryRequestTask) or is passed
 * on to the callback.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Keeps the browser's sort order equal to the one stored in the settings. */
class StartupTask(private val model: SearchViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * collect keeps running as long as settings flow, so this task lasts until its scope is
     * cancelled; each emission is turned into a SortOrder from the two browser sort fields.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.settingsState.collect { settings ->
            val order = SortOrder((settings as TrackerSettings).browserSortField, settings.browserSortDirection)
            // An order equal to the current one is not written again.
            if (model.orderState.value != order) {
                model.orderState.value = order
            }
        }
    }
}

/** Loads the page of the top entry, or of the given one when the stack is empty. */
class LoadEntryTask(private val model: SearchViewModel, private val entry: BackStackEntry, private val refresh: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new SessionLoader for each call; refresh is passed through unchanged.
        SessionLoader().loadSession(model, entry, refresh)
    }
}

/** Plays a track picked in the listing of the entry. */
class PlayEntryTask(private val model: SearchViewModel, private val entry: BackStackEntry, private val target: TrackRef, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Messages from playing go to a RefreshCallback carrying this task's kind.
        model.playlistWorker.playItem(target, RefreshCallback(model, null, kind))
    }
}

/** Once the top entry's page is there, scrolls it to the row with the given title. */
class SearchTask(private val model: SearchViewModel, private val title: String, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits until the current entry exists and has a page; a null entry fails the test, so the
        // wait goes on past it.
        val entry = model.currentEntryState.first { it?.page != null } ?: return
        // The first row whose title matches exactly wins when titles repeat; -1 when none matches.
        val index = entry.page!!.items.indexOfFirst { SourceItems.titleOf(it as SourceEntry) == title }
        // Scrolls only if the entry still is the queue's current one, so a page that finished
        // loading after the user moved on is left alone.
        if (index >= 0 && model.playlistQueue.current()?.id == entry.id) {
            // The copy keeps every other field; offset 0 puts the row at the top, and pushCurrent
            // runs only after the queue holds the update.
            model.playlistQueue.update(entry.copy(scrollIndex = index, scrollOffset = 0))
            model.pushCurrent()
        }
    }
}

/** Runs an action picked for a row and acts on its outcome. */
class EntryActionTask(
    private val model: SearchViewModel,
    private val source: MediaSource,
    private val request: SourceEntry,
    private val action: SourceAction,
    private val entry: BackStackEntry,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = source.execute(request, action, entry.location)
        // Any other result, including null, is dropped without a message.
        if (result is SourceResult) {
            model.handleIntent(result)
        }
    }
}

/** Kind 0 opens a row; kind 1 offers the row's actions. */
class EntryRequestTask(
    private val source: MediaSource,
    private val request: SourceEntry,
    private val entry: BackStackEntry,
    private val model: SearchViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 takes the actions branch.
        if (kind == 0) {
            ItemSyncer().syncItem(source, request, entry, model)
        } else {
            ItemSyncer().syncEntries(source, request, entry, model)
        }
    }
}

/** Picks a navigation option of the source with the typed query. */
class EntryKeyTask(
    private val source: MediaSource,
    private val key: Key,
    private val entry: BackStackEntry,
    private val model: SearchViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The query is read once, when the lookup starts. A navigation result becomes a
        // SourceResultImpl for the entry's own source with the new location and null as its third
        // argument. A result of any other type matches no branch and is ignored.
        when (val result = source.lookup(key, model.queryState.value)) {
            is NavigateResult -> model.handleIntent(SourceResultImpl(entry.sourceKey, result.location, null))
            is SourceResult -> model.handleIntent(result)
        }
    }
}

/** Appends the next page of the entry's listing; a failure is told to the user. */
class NextPageTask(private val model: SearchViewModel, private val entry: BackStackEntry, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.sortWorker.loadNextPage(entry, RefreshCallback(model, null, 5))
    }
}

/** Downloads an online module into a folder the user picked. */
class SaveEntryTask(private val model: SearchViewModel, private val entry: ArchiveSource, private val folder: Uri, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.playlistWorker.downloadEntryTo(entry, folder, RefreshCallback(model, null, 6))
    }
}

/** Shows the outcome of an operation to the user, as a short message without the archive's key. */
class RefreshCallback(private val model: SearchViewModel, completion: Continuation<*>?, private val kind: Int) : MessageSink {
    override suspend fun show(message: String) {
        // Every message takes this one path, whatever the kind.
        model.submitShortLink(message)
    }
}

/** Kind 10: whether the listing of an entry is sorted, which its source decides. */
class DefaultMapper(private val kind: Int) : (BackStackEntry) -> Boolean {
    /**
     * The source is looked up on each call, and the answer is its isEnabled for the entry's
     * location.
     */
    override fun invoke(state: BackStackEntry): Boolean = BrowserSourceRegistry.getSource(state.sourceKey).isEnabled(state.location)
}

/** Kind 3: the browser's current sort order. */
class ModelCallback(private val model: SearchViewModel, private val kind: Int) : () -> Any? {
    /**
     * Returns the order's value at call time, not the flow itself.
     */
    override fun invoke(): Any? = model.orderState.value
}

/** Reopens the restored top entry of the back stack. */
class RestoreJob(private val model: SearchViewModel, private val entry: BackStackEntry, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current entry is pushed before loadCurrent(false) runs, so the load starts from it.
        model.pushCurrent()
        model.loadCurrent(false)
    }
}
