/*
 * Gathers many unrelated helpers in one class: the integer kind, fixed by the constructor, decides
 * what the three untyped slots hold and which methods apply. Most methods cast the slots to the
 * types their kind's constructor stored, so calling them on a holder of another kind fails at the
 * cast. The helpers include an emoji matcher (kind 8) that walks a trie and reports matches to a
 * callback, and a startup module initializer that builds dependencies depth-first. Others read
 * styled attributes (kind 24), store values per thread (kind 22), back playlists (kind 18), wrap
 * duplex streams (kinds 3 and 9), create plugins (kind 0) and run permit-limited requests (kind
 * 6). The companion's shared instance is created lazily under a lock with double-checked reads.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.media3.session.MediaLibraryService

import de.telnevio.smopplayer.browser.storage.playlist.PlaylistDatabase

import java.io.IOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose holder; what [primary], [secondary] and [tertiary] hold depends on [kind].
 */
class ContextHolder : ClientPlugin, DuplexStream {

    /**
     * Set once by the constructor and never changed; getTarget, cancel, getSource and toString
     * branch on it, and every other method assumes the kind whose constructor filled the slots it
     * casts.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Only kinds 7, 12, 19, 22 and 27 get their own setup. Any other kind gets only a SyncToken in
     * tertiary, which getLocales locks while it caches the default locale list in primary and
     * secondary.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Kind 7: dispatchEvent fills these three holders, and isPending and hasPending
                // read them; primary is used as the target set, secondary as capture and tertiary
                // as bubble.
                primary = MultiHolder(22)
                secondary = MultiHolder(22)
                tertiary = MultiHolder(22)
            }
            12 -> {
                // nothing to set up for this kind
            }
            19 -> {
                primary = MultiValueMap()
            }
            22 -> {
                // Kind 22 starts with an empty table for threads other than main. Secondary is a
                // private lock object that serializes writers in setThreadValue, while
                // getThreadValue reads the AtomicReference without locking.
                primary = AtomicReference(ThreadValueMaps.EMPTY)
                secondary = Any()
            }
            27 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            else -> {
                tertiary = SyncToken(20)
            }
        }
    }

    constructor(host: HostComponent) {
        kind = 17
        primary = EntryRegistry(0)
        secondary = ListenerList(0)
        tertiary = KindedCallback(23, this, host)
    }

    /**
     * Kind 21: postDispatch posts lifecycle events for this registry on the main looper's handler.
     * Tertiary starts null and later holds the last dispatch created.
     */
    constructor(service: MediaLibraryService) {
        kind = 21
        primary = ServiceLifecycleRegistry(service, true)
        secondary = Handler(Looper.getMainLooper())
    }

    /**
     * Kind 3 wraps another duplex stream. getTarget and getSource return the buffered wrappers
     * built here once around its sink and source, so all writes and reads share the same buffers;
     * cancel goes straight to the wrapped stream.
     */
    constructor(stream: DuplexStream) {
        kind = 3
        this.primary = stream
        val sink = stream.getTarget()
        secondary = BufferedDataSink(sink)
        val source = stream.getSource()
        tertiary = BufferedDataSource(source)
    }

    /**
     * Kind 6: secondary limits how many runRequest calls run at once in total, and tertiary hands
     * out one further semaphore per target.
     */
    constructor(client: RequestClient, permits: Int) {
        kind = 6
        this.primary = client
        this.secondary = AsyncSemaphore(permits)
        tertiary = KeyedSemaphores()
    }

    /**
     * Kind 10 keeps the view, a wrapper around it, and a value built lazily by an initializer that
     * receives this holder.
     */
    constructor(view: View) {
        kind = 10
        this.primary = view
        val initializer = KindedInitializer(3, this)
        secondary = LazyFactory.create(LazyMode.NONE, initializer)
        tertiary = ViewWrapper(view)
    }

    /**
     * Kind 0 describes a plugin. createSession calls the config factory for a fresh config per
     * session, and accept later runs body against that config. When every reflection call
     * succeeds, the key's type descriptor also records PreparedPlugin parameterised by this class.
     */
    constructor(name: String, configFactory: NullaryFactory, body: UnaryCallback) {
        kind = 0
        this.primary = configFactory
        this.secondary = body
        val pluginClass = ReflectionSupport.classOf(PreparedPlugin::class.java)
        var pluginType: TypeReference? = null
        try {
            val holderClass = ReflectionSupport.classOf(ContextHolder::class.java)
            val variance = TypeVariance.INVARIANT
            val parameter = TypeParameterDescriptor(holderClass)
            ReflectionSupport.setUpperBound(parameter, ReflectionSupport.typeOf(Any::class.java))
            val arguments = Collections.EMPTY_LIST
            val parameterType = TypeReference(parameter, arguments, 0)
            pluginType = ReflectionSupport.typeOfWithArgument(
                PreparedPlugin::class.java,
                TypeArgument(variance, parameterType)
            )
        } catch (e: Throwable) {
            // without full reflection support the key only carries the class
        }
        val typeDescriptor = TypeDescriptor(pluginClass, pluginType)
        tertiary = PluginKey(name, typeDescriptor)
    }

    constructor(first: Method, second: Method, third: Method) {
        kind = 15
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Kind 5: the setters and getters below work on the config of the held ConfigHolder. Tertiary
     * is assigned before primary is built, so the holder handed this object already has it.
     */
    constructor(holder: ConfigHolder) {
        kind = 5
        this.tertiary = holder
        primary = MultiHolder(13, this)
    }

    /**
     * Kind 24, normally created through obtain. The color, drawable and font readers resolve
     * resource references through the context, and recycleAttributes must be called once all reads
     * are done.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 24
        this.primary = context
        this.secondary = attributes
    }

    /**
     * Kind 14: flushAll, refreshAll and syncAll iterate secondary. A CopyOnWriteArrayList iterates
     * a snapshot, so entries can be added or removed while a scan runs.
     */
    constructor(value: Runnable) {
        kind = 14
        this.secondary = CopyOnWriteArrayList<Any?>()
        this.tertiary = HashMap<Any?, Any?>()
        this.primary = value
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 25
        tertiary = TwilightInfo()
        this.primary = context
        this.secondary = locationManager
    }

    /**
     * Kind 18 opens the playlist store. Any other kind sets up the startup module initializer,
     * which getInstance creates with kind 1 and which loadModules and initializeModule drive.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                val applicationContext = context.applicationContext
                primary = applicationContext
                // Double-checked locking. The database is built here only under the lock, and the
                // second read inside it picks up an instance another thread built while this one
                // waited, so concurrent kind-18 holders share one database.
                val databaseLock = PlaylistDatabase.lock
                var database = PlaylistDatabase.instance
                if (database == null) {
                    synchronized(databaseLock) {
                        database = PlaylistDatabase.instance
                        if (database == null) {
                            val appContext = applicationContext.applicationContext
                            if (StringChecks.isBlank("browsergpt_playlists.db")) {
                                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                            }
                            val built = DatabaseBuilder(appContext, PlaylistDatabase::class.java, "browsergpt_playlists.db").build()
                            PlaylistDatabase.instance = built as PlaylistDatabase
                            database = built as PlaylistDatabase
                        }
                    }
                }
                // database is non-null here: it was either read before the lock or set inside it.
                secondary = database!!.playlistDao()
                tertiary = applicationContext.getSharedPreferences("browsergpt_playlist_prefs", Context.MODE_PRIVATE)
            }
            else -> {
                // Manifest modules found by loadModules go into secondary, and built modules are
                // cached in primary by class. Tertiary is the application context handed to every
                // module's create.
                tertiary = context.applicationContext
                secondary = HashSet<Any?>()
                primary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 4 loads from bytes or from a uri; the slot for the other source stays null, while the
     * MediaSourceInfo form copies both.
     */
    constructor(bytes: ByteArray, options: LoadOptions) {
        kind = 4
        this.primary = bytes
        secondary = null
        this.tertiary = options
    }

    constructor(uri: Uri, options: LoadOptions) {
        kind = 4
        primary = null
        this.secondary = uri
        this.tertiary = options
    }

    constructor(info: MediaSourceInfo, options: LoadOptions) {
        kind = 4
        primary = info.bytes
        secondary = info.uri
        this.tertiary = options
    }

    /**
     * Kind 8 emoji processor. Secondary and tertiary must be set before the loop because process
     * and hasGlyph read them. Each excluded code-point sequence is scanned with a MarkerCallback,
     * a limit of 1 and processAll true, so the first emoji in it reaches the marker whatever the
     * font supports.
     */
    constructor(metadataRepo: EmojiMetadataRepo, spanFactory: EmojiSpanFactory, glyphChecker: GlyphChecker, excluded: Set<IntArray>) {
        kind = 8
        this.primary = spanFactory
        this.secondary = metadataRepo
        this.tertiary = glyphChecker
        if (!excluded.isEmpty()) {
            for (codePoints in excluded) {
                val text = String(codePoints, 0, codePoints.size)
                val marker = MarkerCallback(0, text)
                process(text, 0, text.length, 1, true, marker)
            }
        }
    }

    /**
     * Kind 20 is an observer registration; removeObserver undoes it by removing primary from the
     * list stored under key in the map.
     */
    constructor(map: MultiValueMap, key: String, observer: NullaryFactory) {
        kind = 20
        this.secondary = map
        this.tertiary = key
        this.primary = observer
    }

    /**
     * Kind 16: a name plus a linked list whose head node starts as both secondary and tertiary.
     * toString begins at the head's next node, so the head's own value is never printed.
     */
    constructor(name: String) {
        kind = 16
        val node = ValueNode(15, false)
        secondary = node
        tertiary = node
        this.primary = name
    }

    /**
     * Kind 9 wraps an exchange. Its source and sink come from the codec's streams, and cancel also
     * goes through that codec.
     */
    constructor(exchange: Exchange) {
        kind = 9
        this.tertiary = exchange
        val codec = exchange.codec
        primary = ExchangeSource(exchange, codec.streams().source(), -1L, true)
        secondary = ExchangeSink(exchange, codec.streams().sink(), -1L, true)
    }

    /**
     * Kind 26: isNested compares the state's current value with this snapshot taken at
     * construction, then asks the parent holders in turn.
     */
    constructor(state: ObservedState, parent: ContextHolder?) {
        kind = 26
        this.primary = state
        this.secondary = parent
        tertiary = state.snapshot
    }

    /**
     * Kind 23: a size of exactly 1 means no cache and leaves primary null; any other size, such as
     * 16, builds an LRU cache of that size.
     */
    constructor(cacheSize: Int) {
        kind = 23
        primary = if (cacheSize != 1) SimpleLruCache(cacheSize) else null
    }

    constructor(source: NodeProvider) {
        kind = 11
        this.tertiary = source
        primary = NodeAdapter(this)
    }

    constructor(source: RecordSource) {
        kind = 13
        this.secondary = source
    }

    /**
     * Kind 14: skips entries whose owner's state is below 1 and looks for a non-null command in
     * the remaining stores. The first one found triggers a single change notification and ends the
     * whole scan, so each call notifies at most once.
     */
    fun flushAll() {
        for (entry in secondary as CopyOnWriteArrayList<ProviderEntry>) {
            val journal = entry.owner
            if (journal.state < 1) {
                continue
            }

            for (command in journal.store.items()) {
                if (command == null) {
                    continue
                }

                // Returning at once means one non-null command anywhere is enough; the remaining
                // entries are not examined.
                ChangeNotifier.notifyChanged()
                return
            }
        }
    }

    /**
     * Runs the same scan as flushAll and likewise sends at most one change notification.
     */
    fun refreshAll() {
        for (entry in secondary as CopyOnWriteArrayList<ProviderEntry>) {
            val journal = entry.owner
            if (journal.state < 1) {
                continue
            }

            for (command in journal.store.items()) {
                if (command == null) {
                    continue
                }

                ChangeNotifier.notifyChanged()
                return
            }
        }
    }

    /**
     * Runs the same scan as flushAll and likewise sends at most one change notification.
     */
    fun syncAll() {
        for (entry in secondary as CopyOnWriteArrayList<ProviderEntry>) {
            val journal = entry.owner
            if (journal.state < 1) {
                continue
            }

            for (command in journal.store.items()) {
                if (command == null) {
                    continue
                }

                ChangeNotifier.notifyChanged()
                return
            }
        }
    }

    /**
     * Kind 21: any dispatch created by the previous call is first run directly on the calling
     * thread. The new dispatch is then queued at the front of the main-thread queue and remembered
     * in tertiary for the next call.
     */
    fun postDispatch(event: LifecycleEventType) {
        val previous = tertiary as PendingDispatch?
        if (previous != null) {
            previous.run()
        }
        val dispatch = PendingDispatch(primary as ServiceLifecycleRegistry, event)
        tertiary = dispatch
        (secondary as Handler).postAtFrontOfQueue(dispatch)
    }

    /**
     * Kind 8: scans sequence from start to end and hands each emoji found to callback, stopping
     * after maxEmojiCount reports or when handleEmoji returns false. The result is whatever
     * callback.getResult returns. start must index a character of sequence, because the first code
     * point is read before the loop checks bounds.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiProcessCallback
    ): Any? {
        var index = start
        // A fresh machine per call, starting at the trie root held by the metadata repo.
        val machine = EmojiStateMachine((secondary as EmojiMetadataRepo).root as EmojiTrieNode)
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        // Each outer pass starts a new candidate segment at index. The passes end only when the
        // inner loop stops, and the check after it then handles a match left open at that point.
        outer@ while (true) {
            val segmentStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = machine.currentNode.children
                val next: EmojiTrieNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as EmojiTrieNode?
                }
                // 1: no emoji here, 2: keep matching, 3: an emoji ended before this code point
                val action: Int
                // Outside a match, a child for this code point starts one at depth 1; otherwise
                // nothing matches here.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.currentNode = next
                        machine.currentDepth = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.currentNode = next
                    machine.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = machine.currentNode
                    if (current.data != null) {
                        if (machine.currentDepth == 1) {
                            if (!machine.isEmojiStyle()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.currentNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    // The one remaining code point has no child but keeps the match open without
                    // going deeper, and it is consumed like a matched one.
                    action = 2
                }
                machine.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Action 3: the emoji ended just before index. Unless processAll is set,
                        // an emoji the font can already draw is skipped. index is not advanced, so
                        // the code point that closed the match starts the next segment.
                        if (!processAll && hasGlyph(sequence, segmentStart, index, machine.flushNode.data)) {
                            continue@outer
                        }
                        // The callback decides whether scanning goes on; the count rises whatever
                        // it returns.
                        keepGoing = callback.handleEmoji(sequence, segmentStart, index, machine.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    // Action 2: consume this code point and read the next one; at end the old
                    // value is kept, and the loop condition stops the scan.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // Action 1: no emoji starts at segmentStart, so restart one code point past
                // segmentStart rather than past index. This rewinds over a failed partial match:
                // if two code points matched a prefix and the third closed it on a node without
                // data, the next segment begins at the second.
                index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // A match still open when the loop stopped is reported under the same glyph rules as
            // action 3. Because the count limit and keepGoing are rechecked, this fires only when
            // the scan reached end in the middle of a match; the count is not raised and the
            // callback's answer is ignored.
            if (machine.state == 2 && machine.currentNode.data != null
                && (machine.currentDepth > 1 || machine.isEmojiStyle()) && emojiCount < maxEmojiCount && keepGoing
                && (processAll || !hasGlyph(sequence, segmentStart, index, machine.currentNode.data))
            ) {
                callback.handleEmoji(sequence, segmentStart, index, machine.currentNode.data)
            }
            // The outer loop only repeats through continue@outer, so this return ends the scan.
            return callback.getResult()
        }
    }

    /**
     * Kind 24: the attribute array must not be read after this, so call it once, after the last
     * read.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Kind 18: every playlist, oldest first. A playlist's path is its id, the string a
     * PlaylistLocation carries. Blocking; callers run it on Dispatchers.IO.
     */
    fun loadPlaylists(): List<PlaylistSummary> {
        return (secondary as PlaylistDao).getPlaylists().map { PlaylistSummary(it.id, it.id, it.name) }
    }

    /**
     * Kind 18: the files of the playlist at path, in playlist order; none for a playlist that is
     * gone. Blocking; callers run it on Dispatchers.IO.
     */
    fun readPlaylist(path: String): List<PlaylistTrack> {
        return (secondary as PlaylistDao).getItems(path).map { PlaylistTrack(it.fileUri, it.displayName) }
    }

    /** Kind 18: renames the playlist at path first to second. */
    suspend fun fetchPair(first: String, second: String): Result<Any?> {
        return CommonUtils.withContext(IoScheduler.INSTANCE, PairRequestTask(this, first, second, null)) as Result<Any?>
    }

    /** Kind 18: removes the file uri second from the playlist at path first; true when it was there. */
    suspend fun fetchPairAlt(first: String, second: String): Result<Any?> {
        return CommonUtils.withContext(IoScheduler.INSTANCE, PairRequestTask(second, this, first, null)) as Result<Any?>
    }

    /**
     * Kind 22: the main thread's value sits directly in tertiary with no locking, while other
     * threads share the table in primary. A thread that already has a slot overwrites it in place;
     * a new thread stores the table returned by with. The lock in secondary stops two threads from
     * reading the same table and overwriting each other's addition.
     */
    fun setThreadValue(value: Any?) {
        val currentThread = ThreadSupport.currentThreadId()

        if (currentThread == ThreadIds.MAIN) {
            tertiary = value
            return
        }

        synchronized(secondary!!) {
            val currentValues = (primary as AtomicReference<ThreadValueMap>).get()
            val index = currentValues.indexOf(currentThread)
            if (index >= 0) {
                // The table object stays the same, so nothing needs to be stored back into the
                // reference.
                currentValues.slots[index] = value
                return
            }
            (primary as AtomicReference<ThreadValueMap>).set(currentValues.with(currentThread, value))
        }
    }

    /**
     * Kind 5: writes straight into the held config object, so every holder of that ConfigHolder
     * sees the new callback.
     */
    fun setCallback(callback: EventCallback) {
        (tertiary as ConfigHolder).config.callback = callback
    }

    /**
     * Kind 5: stores the listener on the shared config.
     */
    fun setListener(listener: StateListener) {
        (tertiary as ConfigHolder).config.listener = listener
    }

    /**
     * Kind 5: stores the handler on the shared config.
     */
    fun setHandler(handler: EventHandler) {
        (tertiary as ConfigHolder).config.handler = handler
    }

    /**
     * Kind 5: stores the duration that getDuration reads back.
     */
    fun setDuration(duration: Long) {
        (tertiary as ConfigHolder).config.duration = duration
    }

    /**
     * Kind 20: removes this registration's observer from the list stored under the key. The list
     * is written back with set only while entries remain; once emptied, it is not written back.
     */
    fun removeObserver() {
        val map = secondary as MultiValueMap
        val journal = tertiary as String
        val list = map.get(journal) as MutableList<Any?>?
        if (list != null) {
            list.remove(primary as NullaryFactory)
        }
        if (list != null && !list.isEmpty()) {
            map.set(journal, list)
        }
    }

    /**
     * Kind 7: sorts a node into the target, capture and bubble holders by the stage's ordinal.
     * Ordinals 0 and 1 add it to two holders at once. Ordinals 2 and 3 add it to bubble when it
     * has a root and otherwise to target or capture; for example, a rootless node at ordinal 3
     * goes only to capture.
     */
    fun dispatchEvent(event: TreeNode, dispatchStage: InvalidationKind) {
        val target = primary as MultiHolder
        val capture = secondary as MultiHolder
        val bubble = tertiary as MultiHolder
        when (dispatchStage.ordinal) {
            0 -> {
                target.add(event)
                bubble.add(event)
            }
            1 -> {
                capture.add(event)
                bubble.add(event)
            }
            2 -> {
                if (event.root != null) {
                    bubble.add(event)
                } else {
                    target.add(event)
                }
            }
            3 -> {
                if (event.root != null) {
                    bubble.add(event)
                } else {
                    capture.add(event)
                }
            }
            else -> Errors.noBranchMatched()
        }
    }

    /**
     * Kind 3 returns the buffered sink built by its constructor. Every other kind is treated as
     * kind 9, so the cast fails on holders of any other kind.
     */
    override fun getTarget(): DataSink {
        return when (kind) {
            3 -> secondary as BufferedDataSink
            else -> secondary as ExchangeSink
        }
    }

    /**
     * Kind 18: adds the file uri second, shown as third, at the end of the playlist at path first;
     * false when it is in the playlist already.
     */
    suspend fun fetchTriple(first: String, second: String, third: String): Result<Any?> {
        // The add runs on the IO scheduler; the task gets this holder and the three strings.
        return CommonUtils.withContext(
            IoScheduler.INSTANCE,
            CoroutineTask(this, first, second, third, null, 6)
        ) as Result<Any?>
    }

    /**
     * Kind 3 cancels the wrapped stream rather than its buffers, and kind 9 cancels through the
     * exchange's codec.
     */
    @Throws(IOException::class)
    override fun cancel() {
        when (kind) {
            3 -> (primary as DuplexStream).cancel()
            else -> (tertiary as Exchange).codec.cancel()
        }
    }

    /**
     * Mirrors getTarget: kind 3 reads through its buffered source, and any other kind through the
     * exchange source in primary.
     */
    override fun getSource(): DataSource {
        return when (kind) {
            3 -> tertiary as BufferedDataSource
            else -> primary as ExchangeSource
        }
    }

    /**
     * Kind 6: takes the global permit, then the permit for this target, and the nested finally
     * blocks release them in reverse order even when block or the request throws. Each target's
     * semaphore is made on first use by the factory and reused afterwards, so requests are limited
     * per target as well as overall.
     */
    suspend fun runRequest(target: RequestTarget, block: OptionsBlock): ClientResponse {
        val lock = secondary as AsyncSemaphore
        lock.acquire()
        try {
            val limits = tertiary as KeyedSemaphores
            val factory = KindedFactory(11, this)
            val keyLock = limits.map.computeIfAbsent(target, FunctionAdapter(0, factory)::apply) as AsyncSemaphore
            keyLock.acquire()
            try {
                val client = primary as RequestClient
                val headers = HashMap<Any?, Any?>()
                val headersCopy = HashMap<Any?, Any?>(headers)
                HashMap<Any?, Any?>(headersCopy)
                // Defaults are set before the caller's block runs, so block can override any of
                // them before the request executes.
                val settings = RequestOptions()
                settings.enabled = true
                settings.count = -1
                settings.limit = Long.MAX_VALUE
                block.call(settings)
                return MiscUtils.executeRequest(client, target, settings) as ClientResponse
            } finally {
                keyLock.release()
            }
        } finally {
            lock.release()
        }
    }

    /**
     * Kind 7: true only for a node that has a root and sits in the target or capture holder.
     * Membership in bubble alone never counts, and a rootless node is never pending.
     */
    fun isPending(event: TreeNode): Boolean {
        val hasNoRoot = event.root == null
        val pendingDispatch = ((primary as MultiHolder).content as NodeSet).contains(event) ||
            ((secondary as MultiHolder).content as NodeSet).contains(event)

        return !hasNoRoot && pendingDispatch
    }

    @Throws(PluginException::class)
    override fun accept(value: Any, source: ClientScope) {
        val observer = value as PreparedPlugin
        val computation = PluginSetup(observer.key, source, observer.config)
        observer.body.call(computation)
        observer.onClose = computation.onClose
        val hooks = computation.hooks
        val size = hooks.size
        var index = 0
        while (index < size) {
            val item = hooks.get(index)
            index++
            val wrapper = item as HookBinding
            wrapper.hook.install(source, wrapper.handler)
        }
    }

    override fun getKey(): PluginKey {
        return tertiary as PluginKey
    }

    /** Kind 18: deletes the playlist at path key with its files. */
    suspend fun fetchValue(key: String): Result<Any?> {
        return CommonUtils.withContext(IoScheduler.INSTANCE, BlockJob(key, this, null, 8)) as Result<Any?>
    }

    /**
     * Each call makes a fresh config and passes it to attachment before wrapping it, so attachment
     * can adjust the config before the plugin is prepared with this holder's key and body.
     */
    override fun createSession(attachment: UnaryCallback): Any {
        val id = (primary as NullaryFactory).create()
        attachment.call(id)
        return PreparedPlugin(tertiary as PluginKey, id, secondary as UnaryCallback)
    }

    /** Kind 18: creates a playlist named key; the result is its id (its path). */
    suspend fun fetchName(key: String): Result<Any?> {
        // Creation runs on the IO scheduler, and the task receives this holder and the name.
        return CommonUtils.withContext(IoScheduler.INSTANCE, NameRequestTask(this, key, null)) as Result<Any?>
    }

    /**
     * Collects every bundle key whose string value equals a marker string read from the context's
     * resources and that names a StartupComponent class, then initializes each collected class. A
     * null bundle does nothing, and a key naming a missing class aborts with StartupException.
     * Classes found by earlier calls stay in secondary and are visited again, which only returns
     * their cached module.
     */
    fun loadModules(bundle: Bundle?) {
        val modules = secondary as HashSet<Class<*>>
        val modulesKey = (tertiary as Context).getString(2131558442)
        if (bundle != null) {
            try {
                // One visited set serves the whole pass; initializeModule removes each class once
                // it is built, so the set only ever holds the chain currently being created.
                val visited = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (modulesKey == bundle.getString(key, null)) {
                        val moduleClass = Class.forName(key)
                        if (StartupComponent::class.java.isAssignableFrom(moduleClass)) {
                            modules.add(moduleClass)
                        }
                    }
                }

                for (moduleClass in modules) {
                    initializeModule(moduleClass, visited)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /**
     * Builds moduleClass after its dependencies, depth-first, caching each module in primary so
     * that each class is created once per holder. visited holds classes whose creation is in
     * progress, and meeting one again means a cycle. Example: A depends on B and B on A; A and B
     * enter visited, B's dependency A is not cached yet, so the nested call finds A in visited and
     * throws.
     */
    fun initializeModule(moduleClass: Class<*>, visited: HashSet<Class<*>>): Any? {
        val modules = primary as HashMap<Class<*>, Any?>
        val tracing = TraceSupport.isEnabled()
        var module: Any? = null
        try {
            if (tracing) {
                TraceSupport.beginSection(moduleClass.simpleName)
            }
            if (visited.contains(moduleClass)) {
                throw IllegalStateException("Cannot initialize " + moduleClass.name + ". Cycle detected.")
            }
            if (!modules.containsKey(moduleClass)) {
                visited.add(moduleClass)
                try {
                    // Needs a no-argument constructor. Any failure here, including a cycle found
                    // deeper down, surfaces as StartupException, because the enclosing catch wraps
                    // every Throwable.
                    val component = moduleClass.getDeclaredConstructor().newInstance() as StartupComponent
                    val dependentModules = component.dependencies()
                    if (!dependentModules.isEmpty()) {
                        for (dependentModuleClass in dependentModules as List<Class<*>>) {
                            if (!modules.containsKey(dependentModuleClass)) {
                                initializeModule(dependentModuleClass, visited)
                            }
                        }
                    }
                    module = component.create(tertiary as Context)
                    // The class is removed before caching, so a built class no longer counts as in
                    // progress.
                    visited.remove(moduleClass)
                    modules.put(moduleClass, module)
                } catch (t: Throwable) {
                    throw StartupException(t)
                }
            } else {
                module = modules.get(moduleClass)
            }
        } finally {
            Trace.endSection()
        }
        return module
    }

    /**
     * Kind 22: the main thread reads tertiary. Other threads look up their own slot in the current
     * table without the lock and get null if they never stored a value.
     */
    fun getThreadValue(): Any? {
        val currentThread = ThreadSupport.currentThreadId()
        if (currentThread == ThreadIds.MAIN) {
            return tertiary
        }
        val currentValues = (primary as AtomicReference<ThreadValueMap>).get()
        val index = currentValues.indexOf(currentThread)
        if (index >= 0) {
            return currentValues.slots[index]
        }
        return null
    }

    fun getCallback(): EventCallback? {
        return (tertiary as ConfigHolder).config.callback
    }

    /**
     * Kind 24: an attribute holding a resource reference is resolved through the context helper
     * first. When the attribute is absent, holds no reference, or the helper returns null, the
     * typed array's own conversion is used.
     */
    fun getColorStateList(id: Int): ColorStateList? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(id)) {
            val anotherId = typedArray.getResourceId(id, 0)
            if (anotherId != 0) {
                val value = MiscUtils.getColorStateList(primary as Context, anotherId)
                if (value != null) {
                    return value
                }
            }
        }

        return typedArray.getColorStateList(id)
    }

    /**
     * Caches a LocaleEntries view of the default locale list, with entries in the list's order.
     * Under the lock in tertiary, the cache in secondary is rebuilt when empty or when the default
     * list is not the same object as the one remembered in primary. Identity is compared, so an
     * equal but new list object also triggers a rebuild.
     */
    fun getLocales(): LocaleEntries? {
        val localesArray = LocaleList.getDefault()
        var locales: LocaleEntries? = null
        synchronized(tertiary as SyncToken) {
            locales = secondary as LocaleEntries?
            if (locales == null || localesArray !== primary as LocaleList?) {
                val size = localesArray.size()
                val out = ArrayList<LocaleEntry>(size)
                var index = 0
                while (index < size) {
                    out.add(LocaleEntry(localesArray.get(index)))
                    index++
                }

                val created = LocaleEntries(out)
                primary = localesArray
                secondary = created
                return created
            }
        }

        return locales
    }

    /**
     * Kind 24: like getColorStateList, except that a resolved reference is returned even when the
     * helper gives null; only attributes without a reference fall back to the typed array.
     */
    fun getDrawable(id: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(id)) {
            val anotherId = typedArray.getResourceId(id, 0)
            if (anotherId != 0) {
                return MiscUtils.getDrawable(primary as Context, anotherId)
            }
        }

        return typedArray.getDrawable(id)
    }

    /**
     * Kind 24: only resource references are resolved, through the shared drawable manager under
     * its own lock; any other attribute value yields null rather than a conversion.
     */
    fun getCachedDrawable(id: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(id)) {
            val anotherId = (secondary as TypedArray).getResourceId(id, 0)
            if (anotherId != 0) {
                val instance = DrawableManager.get()
                val context = primary as Context
                return synchronized(instance) {
                    instance.resourceManager.getDrawable(context, anotherId, true)
                }
            }
        }

        return null
    }

    /**
     * Kind 24: loads the font the attribute references and reports to cb. A path outside res/, a
     * missing font-family tag or an unreadable file reports -3. A cached or newly loaded font file
     * is returned and also posted to cb on the main looper, while an xml family goes to
     * createFromFamily together with cb. No reference, or a restricted context, returns null
     * without calling cb.
     */
    fun loadFont(id: Int, style: Int, cb: FontCallback): Typeface? {
        val anotherId = (secondary as TypedArray).getResourceId(id, 0)
        var typeface: Typeface? = null
        if (anotherId != 0) {
            // Created on the first call with a reference and reused by later calls on this holder.
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue = tertiary as TypedValue
            if (!context.isRestricted) {
                val resources = context.resources
                resources.getValue(anotherId, typedValue, true)
                val string = typedValue.string
                if (string == null) {
                    // A resource without a string value has no file path; this throws rather than
                    // reporting through cb.
                    throw Resources.NotFoundException(
                        "Resource \"" + resources.getResourceName(anotherId) + "\" ("
                            + Integer.toHexString(anotherId) + ") is not a Font: " + typedValue
                    )
                }
                val path = string.toString()
                if (!path.startsWith("res/")) {
                    cb.onFailure(-3)
                } else {
                    val assetCookie = typedValue.assetCookie
                    val cache = TypefaceSupport.cache
                    // The key combines resources, id, path, asset cookie and style, so the same
                    // file at another style is a separate entry.
                    val cached = cache.get(TypefaceSupport.cacheKey(resources, anotherId, path, assetCookie, style)) as Typeface?
                    if (cached != null) {
                        Handler(Looper.getMainLooper()).post(KindedRunnable(17, cb, cached))
                        typeface = cached
                    } else {
                        try {
                            if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                val family = CommonUtils.readFontFamily(resources.getXml(anotherId), resources)
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    cb.onFailure(-3)
                                    return typeface
                                }
                                return TypefaceSupport.createFromFamily(
                                    context, family, resources, anotherId, path,
                                    typedValue.assetCookie, style, cb, true
                                )
                            }
                            val fileCookie = typedValue.assetCookie
                            val loaded = TypefaceSupport.impl.createFromFontFile(context, resources, anotherId, path)
                            if (loaded != null) {
                                cache.put(TypefaceSupport.cacheKey(resources, anotherId, path, fileCookie, style), loaded)
                            }
                            if (loaded != null) {
                                Handler(Looper.getMainLooper()).post(KindedRunnable(17, cb, loaded))
                            } else {
                                cb.onFailure(-3)
                            }
                            return loaded
                        } catch (e: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e)
                        } catch (e: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource " + path, e)
                        }
                        // Reached only after a parse or read error was logged.
                        cb.onFailure(-3)
                    }
                }
                // Holds the cached font after a hit and null after a non-res path or a failure.
                return typeface
            }
        }
        return null
    }

    /**
     * Kind 16 prints the name, then the value of each node after the head, in braces and separated
     * by commas. Array values are printed deeply, with only the wrapping brackets cut off.
     * Example: name a with values 1 and an int array of 2 and 3 gives a{1, [2, 3]}. Other kinds
     * use the default text.
     */
    override fun toString(): String {
        when (kind) {
            16 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var node = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun getDuration(): Long {
        return (tertiary as ConfigHolder).config.duration
    }

    /**
     * Kind 8: caches the answer in the low two bits of glyph.flags, where 0 means unknown, 2 means
     * the paint has a glyph and 1 means it does not; the 4 bit is kept. Only a glyph still marked
     * unknown asks the paint, with the text from start to end built in a StringBuilder reused per
     * thread.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyphData): Boolean {
        if ((glyph.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val item = glyph.metadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val builderCache = GlyphChecker.builderCache as ThreadLocal<StringBuilder?>
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val found = checker.paint.hasGlyph(builder.toString())
            val keptFlags = glyph.flags and 4
            glyph.flags = if (found) keptFlags or 2 else keptFlags or 1
        }
        return (glyph.flags and 3) == 2
    }

    /**
     * Kind 7: true while any of the three holders still contains a node.
     */
    fun hasPending(): Boolean {
        return !(((primary as MultiHolder).content as NodeSet).isEmpty() &&
            ((tertiary as MultiHolder).content as NodeSet).isEmpty() &&
            ((secondary as MultiHolder).content as NodeSet).isEmpty())
    }

    /**
     * Kind 26: true once the state's value is no longer the snapshot taken at construction. While
     * it still matches, the answer comes from the parent chain, which ends with false at a holder
     * without a parent.
     */
    fun isNested(): Boolean {
        if ((primary as ValueState).value === tertiary) {
            val holder = secondary as ContextHolder?
            if (holder == null || !holder.isNested()) {
                return false
            }
        }

        return true
    }

    companion object {

        /**
         * Set only by getInstance. Volatile, so the read outside the lock sees a fully built
         * holder.
         */
        @JvmField
        @Volatile
        var instance: ContextHolder? = null

        @JvmField
        var fallbackInstance: ContextHolder? = null

        /**
         * Guards creation of instance.
         */
        @JvmField
        val lock: Any = Any()

        /**
         * Handles delete keys over emoji replacement spans when no modifier key is held and the
         * cursor is collapsed. A span whose end is at the cursor (backspace), whose start is at it
         * (forward delete), or that strictly contains it is deleted whole, and true is returned.
         * Example: a span over 4 to 6 is deleted by backspace with the cursor at 6, but not by
         * forward delete there.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val start = Selection.getSelectionStart(editable)
                val end = Selection.getSelectionEnd(editable)
                if (start != -1 && end != -1 && start == end) {
                    val spans = editable.getSpans(start, end, EmojiReplacementSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forwardDelete && spanStart == start
                                || !forwardDelete && spanEnd == start
                                || start > spanStart && start < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }

            return false
        }

        /**
         * Lazily creates the shared kind-1 holder, the startup module initializer, with
         * double-checked locking. Later calls ignore their context and return the same holder.
         */
        @JvmStatic
        fun getInstance(context: Context): ContextHolder? {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = ContextHolder(context, 1)
                    }
                }
            }

            return instance
        }

        /**
         * Builds a kind-24 reader over styled attributes with no default style resource; the
         * caller must call recycleAttributes when finished.
         */
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ContextHolder {
            return ContextHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
