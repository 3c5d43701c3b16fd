/*
 * Drives a browser screen as a back stack of entries. handleIntent turns each intent into a stack
 * change, a background task, or an event on eventsChannel. After every stack change, pushCurrent
 * must be called to mirror the top entry into currentEntryState. toggleSort reads
 * currentEntryState rather than the stack, so it depends on that call. Loads and plays share
 * playbackJob, so at most one of them is tracked at a time. The sort order is seeded from the
 * saved settings and written back whenever it changes.
 */
package unnamed

import android.content.Context
import android.net.Uri

import java.util.ArrayDeque
import java.util.LinkedHashMap

/**
 * Keeps a stack of BackStackEntry in playlistQueue. Each intent either changes that stack or becomes an
 * event on eventsChannel.
 */
public class SearchViewModel(context: Context, public val repository: PlayerSettings, primarySource: FileSource, public val playlistSource: FileSource, secondarySource: FileSource, public val preferences: TypedHolder, public val network: ContextHolder, holderState: ViewHolderState) : BaseViewModel() {
    /**
     * Only ever assigned null in this class; nothing here launches into it.
     */
    public var sortJob: TaskJob? = null
    /**
     * Holds the search started by popBack, which is cancelled before a new one replaces it.
     */
    public var searchJob: TaskJob? = null
    /**
     * Shared by loadCurrent and PlayTarget: a running job here makes a plain load or a play
     * request a no-op.
     */
    public var playbackJob: TaskJob? = null
    public val appContext: Context = context.applicationContext
    public val playlistQueue = EntryStack(11)
    /**
     * Holds the title shown for the current entry; popBack sets it from titleCache, and titleFlow
     * exposes it read-only.
     */
    public val currentTitleState = StateHolders.create<String?>(null)
    public val titleFlow = ReadOnlyState(currentTitleState)
    /**
     * Maps an entry id to the title cached for it when a FileResult opened a child entry. popBack
     * uses it to restore the title on return.
     */
    public val titleCache = LinkedHashMap<Long, String>()
    public val filterState = StateHolders.create<BrowserUiState>(IdleState)
    public val filterFlow = filterState
    public val eventsChannel = EventChannels.create(0, 7, null)
    public val eventsFlow = eventsChannel
    public val sortState = StateHolders.create<BackStackEntry?>(null)
    public val sortFlow = sortState
    public val queryState = StateHolders.create<String>("")
    public val queryFlow = queryState
    public val currentEntryState = StateHolders.create<BackStackEntry?>(null)
    public val currentEntryFlow = currentEntryState
    /**
     * Reads settingsState twice and casts each value to TrackerSettings. Any other settings type
     * throws ClassCastException during construction.
     */
    public val orderState = StateHolders.create(SortOrder((repository.settingsState.value as TrackerSettings).browserSortField, (repository.settingsState.value as TrackerSettings).browserSortDirection))
    public val orderFlow = orderState
    public val playlistWorker = MultiTypeHolder(appContext, primarySource, playlistSource, secondarySource, preferences, holderState, 2)
    public val sortWorker = MultiTypeHolder(playlistQueue, preferences, filterFlow, queryFlow, DefaultMapper(10), ModelCallback(this, 3), 3)
    /**
     * Starts at 1 and is post-incremented for each new entry, so ids are unique within this model;
     * they key titleCache.
     */
    @JvmField public var nextId: Long = 1L
    init {
        // Launches the startup task once, as soon as the model is built.
        createDeferredWithDefaults(getViewModelScope(this), null, null, StartupTask(this, null, 0), 3)
    }
    
    public suspend fun submitLink(s: String, kind: LinkKind): Unit {
        // Strips the fixed key fragment from the link text before it is wrapped in a LinkEvent.
        // Emitting may suspend the caller until the channel accepts the event.
        val event = LinkEvent(TextUtil.replace(s, "key=API_KEY_PLACEHOLDER&", ""), kind)
        eventsChannel.emit(event)
    }
    public suspend fun submitShortLink(s: String): Unit {
        submitLink(s, LinkKind.Short)
    }
    /**
     * Checks intent types in order, and the first match handles it. A FileResult is resolved to
     * another SourceResult and fed back in recursively. If that result opens a new entry, its
     * title is first cached under the id of the current entry. Trace: with [home(id 1)], a
     * FileResult resolving to a SourceResultImpl caches the item title under 1 and then pushes
     * entry 2.
     */
    public suspend fun handleIntent(intent: SourceResult): Unit {
        if (intent is Empty) {
            return
        }
        if (intent is ResolverNone) {
            popBack()
            return
        }
        if (intent is SourceResultImpl) {
            // The new id is taken before nextId is incremented, so the first entry created here
            // gets the current counter value.
            val entry = BackStackEntry(nextId++, intent.sourceKey, intent.destination, 0, 0, intent.title, 32)
            (playlistQueue.entries as ArrayDeque<BackStackEntry>).addLast(entry)
            pushCurrent()
            // Leaving an entry lets the new one load; a load still running keeps to its own entry.
            playbackJob = null
            // Because playbackJob was just cleared, this call always launches a load for the new
            // top entry.
            loadCurrent(false)
            return
        }
        if (intent is PlayTarget) {
            val target = intent.target
            val entry = playlistQueue.current()
            if (entry == null) {
                return
            }
            val job = playbackJob
            // A play request that arrives while any load or play is running is dropped, not
            // queued.
            if (job == null || !job.isRunning()) {
                playbackJob = createDeferredWithDefaults(getViewModelScope(this), null, null, PlayEntryTask(this, entry, target, null, 4), 3)
            }
            return
        }
        if (intent is ExternalResult) {
            eventsChannel.emit(CloseEvent)
            return
        }
        if (intent is MessageResult) {
            eventsChannel.emit(AlertEvent(intent.message))
            return
        }
        if (intent is LinkIntent) {
            submitShortLink(intent.link)
            return
        }
        if (intent is FileResult) {
            val entry2 = playlistQueue.current()
            val result = playlistWorker.resolveOpenTarget(intent.item)
            if (entry2 != null && result is SourceResultImpl) {
                titleCache.put(entry2.id, SourceItems.titleOf(intent.item))
            }
            handleIntent(result)
            return
        }
        if (intent is DownloadResult) {
            playlistWorker.downloadEntry(intent.request, RefreshCallback(this, null, 2))
            return
        }
        if (intent is DeleteFileAction) {
            // The completion lambda reloads with refresh=true, which forces a new load even if one
            // is still running.
            playlistWorker.deleteEntry(intent.item, RefreshCallback(this, null, 3)) { loadCurrent(true) }
            return
        }
        if (intent is AddToPlaylistAction) {
            eventsChannel.emit(SelectEvent(intent.item))
            return
        }
        if (intent is RemoveSafDirectoryAction) {
            eventsChannel.emit(ShareEvent(intent.item))
            return
        }
        if (intent is DeletePlaylistAction) {
            eventsChannel.emit(CopyEvent(intent.item))
            return
        }
        if (intent is DownloadToFolderResult) {
            eventsChannel.emit(SaveEvent(intent.item))
            return
        }
        if (intent is RenamePlaylistAction) {
            eventsChannel.emit(InfoEvent(intent.item))
            return
        }
        if (intent is RemoveFromPlaylistAction) {
            eventsChannel.emit(PromptEvent(intent.item, intent.option))
            return
        }
        if (intent is ExtractToDownloadAction) {
            playlistWorker.runEntryTask(intent.item, RefreshCallback(this, null, 4))
            return
        }
        // Any other SourceResult subtype throws.
        throw NoWhenBranchMatchedException()
    }
    /**
     * Only an empty stack gets a home entry and a load; otherwise the existing top is just
     * republished.
     */
    public fun ensureHomeEntry(): Unit {
        val entries = playlistQueue.entries as ArrayDeque<BackStackEntry>
        if (entries.isEmpty()) {
            entries.addLast(BackStackEntry(nextId++, "home", RootLocation, 0, 0, null, 120))
            pushCurrent()
            loadCurrent(false)
            return
        }
        pushCurrent()

    }
    /**
     * Does nothing on an empty stack. It shares playbackJob with PlayTarget, so a running play or
     * load of this entry suppresses a load that is no refresh; leaving an entry clears the job.
     */
    public fun loadCurrent(refresh: Boolean): Unit {
        val entry = playlistQueue.current()
        if (entry == null) {
            return
        }
        pushCurrent()
        val job = playbackJob
        // A refresh launches a new job even over a running one; the previous job is not cancelled
        // here, only its reference is replaced.
        if (refresh || job == null || !job.isRunning()) {
            playbackJob = createDeferredWithDefaults(getViewModelScope(this), null, null, LoadEntryTask(this, entry, refresh, null), 3)
        }

    }
    /**
     * Never removes the last entry: with one entry or none it returns false. Trace: [home, A]
     * drops A, home becomes current, and the method returns true.
     */
    public fun popBack(): Boolean {
        val entries = playlistQueue.entries as ArrayDeque<BackStackEntry>
        if (entries.size <= 1) {
            return false
        }
        if (entries.removeLast() == null) {
            return false
        }
        // Clearing the job before loadCurrent below makes sure the entry being returned to gets a
        // fresh load.
        playbackJob = null
        pushCurrent()
        val entry = playlistQueue.current()
        if (entry == null) {
            currentTitleState.setState(null)
        } else {
            val s = titleCache.get(entry.id)
            // The previous search is cancelled before any new one is launched.
            searchJob?.cancel(null)
            if (s == null || StringUtil.isBlank(s)) {
                currentTitleState.setState(null)
            } else {
                // A non-blank cached title is restored and a SearchTask is started with it; a
                // missing or blank title clears the title instead.
                currentTitleState.updateState(null, s)
                searchJob = createDeferredWithDefaults(getViewModelScope(this), null, null, SearchTask(this, s, null, 9), 3)
            }
        }
        loadCurrent(false)
        return true
    }
    /**
     * Like the three methods after it, this does nothing on an empty stack and resolves the source
     * from the top entry's sourceKey. The launched job is not stored, so repeated calls can run
     * side by side.
     */
    public fun sortBy(request: SourceEntry, event: SourceAction): Unit {
        val entry = playlistQueue.current() ?: return
        val source = BrowserSourceRegistry.getSource(entry.sourceKey)
        createDeferredWithDefaults(getViewModelScope(this), null, null, EntryActionTask(this, source, request, event, entry, null, 1), 3)
    }
    public fun applyFilter(request: SourceEntry): Unit {
        val entry = playlistQueue.current() ?: return
        val source = BrowserSourceRegistry.getSource(entry.sourceKey)
        createDeferredWithDefaults(getViewModelScope(this), null, null, EntryRequestTask(source, request, entry, this, null, 0), 3)
    }
    public fun applyAction(request: SourceEntry): Unit {
        val entry = playlistQueue.current() ?: return
        val source = BrowserSourceRegistry.getSource(entry.sourceKey)
        createDeferredWithDefaults(getViewModelScope(this), null, null, EntryRequestTask(source, request, entry, this, null, 1), 3)
    }
    public fun applyLayout(key: Key): Unit {
        val entry = playlistQueue.current() ?: return
        val source = BrowserSourceRegistry.getSource(entry.sourceKey)
        createDeferredWithDefaults(getViewModelScope(this), null, null, EntryKeyTask(source, key, entry, this, null), 3)
    }
    /** The list's end is reached while its answer has more: the next page of the top entry is appended. */
    public fun loadNextPage(): Unit {
        val entry = playlistQueue.current() ?: return
        createDeferredWithDefaults(getViewModelScope(this), null, null, NextPageTask(this, entry, null), 3)
    }
    /** The online module a SaveEvent asked a folder for; saveTo downloads it into the folder picked. */
    public var pendingSave: ArchiveSource? = null
    /**
     * pendingSave is cleared before the task starts, so a repeated call does nothing until it is
     * set again.
     */
    public fun saveTo(folder: Uri): Unit {
        val entry = pendingSave ?: return
        pendingSave = null
        createDeferredWithDefaults(getViewModelScope(this), null, null, SaveEntryTask(this, entry, folder, null), 3)
    }
    /**
     * Publishes null when the stack is empty.
     */
    public fun pushCurrent(): Unit {
        val entry = playlistQueue.current()
        currentEntryState.setState(entry)
    }
    /**
     * On the same field the direction flips, so (F, ASC) becomes (F, DESC). On another field G the
     * order resets to (G, ASC).
     */
    public fun toggleSort(field: SortField): Unit {
        val entry = currentEntryState.value ?: return
        // Nothing changes when the source reports the current location as not enabled.
        if (!BrowserSourceRegistry.getSource(entry.sourceKey).isEnabled(entry.location)) {
            return
        }
        val state = orderState
        val current = state.value
        val next = if (current.field == field) {
            val direction = when (current.direction) {
                SortDirection.ASC -> SortDirection.DESC
                SortDirection.DESC -> SortDirection.ASC
            }
            SortOrder(current.field, direction)
        } else {
            SortOrder(field, SortDirection.ASC)
        }
        state.updateState(null, next)
        val newField = state.value.field
        val settings = repository
        val config = settings.settingsState
        // Field and direction are saved in two separate saveSettings calls, each copying the
        // settingsState value read at that moment.
        settings.saveSettings((config.value as TrackerSettings).copy(browserSortField = newField))
        val newDirection = state.value.direction
        settings.saveSettings((config.value as TrackerSettings).copy(browserSortDirection = newDirection))
        // refresh=true makes the new order apply even while a load is running.
        loadCurrent(true)

    }
    public companion object {
        @JvmStatic
        public fun getStringRes(model: SearchViewModel, i: Int): String {
            // Resolves the resource through the application context held since construction.
            return model.appContext.getString(i)
        }
        @JvmStatic
        public fun normalizePlaylistNames(model: SearchViewModel): Unit {
            // Copies the stack into a snapshot list first, so the entries are rebuilt from a fixed
            // view before replaceAll swaps in the new list.
            val entries = Snapshots.listOf(model.playlistQueue.entries as ArrayDeque<BackStackEntry>)
            val updated = mutableListOf<BackStackEntry>()
            for (next in entries) {
                var entry = next
                // Only entries whose sourceKey is "playlist" are rebuilt through
                // BackStackEntry.copy; all others and the order are kept.
                if (next.sourceKey == "playlist") {
                    entry = BackStackEntry.copy(next, 0, 0, null, null, 31)
                }
                updated.add(entry)
            }
            model.playlistQueue.replaceAll(updated)
            model.pushCurrent()

        }
    }
}
