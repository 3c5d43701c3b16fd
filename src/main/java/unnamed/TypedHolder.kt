/*
 * A single class whose meaning depends on the integer kind fixed at construction; each constructor
 * sets kind and fills the two untyped slots value and extra. Each method casts those slots to the
 * types its role expects, such as a media session and controller, a one-entry result cache, a text
 * helper or a saved-state registry. A method used on a holder built for a different role fails
 * with ClassCastException at its cast. The companion functions decode archive entry paths, using
 * the charset list that the context constructor stores in extra.
 */
package unnamed

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import me.zhanghai.android.libarchive.ArchiveEntry

class TypedHolder : ResultLoader, WordBoundaries, CancellableTask, ValueHandler, PlaylistController {
    /**
     * Fixed at construction; loadCached, loadBytes, loadUri and toString branch on it, and the
     * constructors use 0, 4, 6, 7, 8, 9, 11, 13, 14, 17, 18, 19 and 26 or take it from the caller.
     */
    val kind: Int
    var value: Any? = null
    var extra: Any? = null

    /** Kind 4: the playback controller the browser's playlist feeds. */
    override val playback: Any?
        get() = value

    /** Kind 4: the browser's playlist; empty until the first page is shown. */
    override var items: List<*>
        get() = extra as? List<*> ?: emptyList<Any?>()
        set(list) {
            // Replaces whatever extra held; the kind 4 constructor starts extra at
            // Defaults.initial, and the getter maps anything that is not a List to an empty list.
            extra = list
        }


    /**
     * Resolves a media-button receiver and its PendingIntent, picks a session class by SDK level,
     * registers a default callback, and then builds a controller from the session token.
     * registerCallback reads value, so it must run after value is assigned.
     */
    constructor(context: Context, s: String, name: ComponentName?, intent: PendingIntent?, bundle: Bundle?) {
        kind = 0
        // An empty or null tag is reported and then thrown as NullPointerException, so no session
        // is created.
        if (TextUtils.isEmpty(s)) {
            Errors.reportNull("tag must not be null or empty")
            throw NullPointerException()
        }
        var receiverName = name
        var component: ComponentName? = null
        var pendingIntent = intent
        // With no receiver given, the app's own package is searched for MEDIA_BUTTON receivers;
        // only exactly one match is used, while zero or several matches leave the name null.
        if (receiverName == null) {
            val queryIntent = Intent("android.intent.action.MEDIA_BUTTON")
            queryIntent.setPackage(context.packageName)
            val queryBroadcastReceivers = context.packageManager.queryBroadcastReceivers(queryIntent, 0 /* flags */)
            if (queryBroadcastReceivers.size == 1) {
                val activityInfo = queryBroadcastReceivers[0].activityInfo
                component = ComponentName(activityInfo.packageName, activityInfo.name)
            } else if (queryBroadcastReceivers.size > 1) {
                SessionLog.warning("MediaButtonReceiver",
                    "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.")
            }
            receiverName = component
            if (receiverName == null) {
                SessionLog.notice("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.")
            }
        }

        // A PendingIntent is built only when a receiver is known and the caller passed none; with
        // neither, null is handed to setMediaButtonReceiver.
        if (receiverName != null && pendingIntent == null) {
            val buttonIntent = Intent("android.intent.action.MEDIA_BUTTON")
            buttonIntent.component = receiverName
            // API 31 and later require an explicit mutability flag on PendingIntent, so
            // FLAG_MUTABLE is passed there and 0 below.
            pendingIntent = PendingIntent.getBroadcast(
                context,
                0, /* requestCode */
                buttonIntent, /* intent */
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
            )
        }

        // The casts below treat all three choices as SessionImpl.
        value = if (Build.VERSION.SDK_INT >= 29) {
            SessionImplApi29(context, s, bundle)
        } else if (Build.VERSION.SDK_INT >= 28) {
            SessionImplApi28(context, s, bundle)
        } else {
            SessionImpl(context, s, bundle)
        }

        val looper = Looper.myLooper()
        // Looper.myLooper() is null on a thread without a looper, so callbacks then run on the
        // main looper.
        val handler = Handler(looper ?: Looper.getMainLooper())
        registerCallback(DefaultSessionCallback(), handler)
        (value as SessionImpl).session.setMediaButtonReceiver(pendingIntent)
        // extra is assigned after registerCallback, which only touches value.
        extra = SessionController(context, (value as SessionImpl).token)
    }

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * value and extra stay null, and the flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Playlist role: value is the source and extra starts at Defaults.initial, so items reads as
     * empty until a list is set.
     */
    constructor(source: SourceData) {
        kind = 4
        value = source
        extra = Defaults.initial
    }

    /**
     * Kind 7 keeps the application context and a ContextTask; any other kind keeps the given
     * context plus the fallback charset list read by decodePathname.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                extra = ContextTask(0)
                value = context.applicationContext
            }
            else -> {
                value = context
                // Charsets tried in order when an archive path is not valid UTF-8.
                extra = ListUtil.of(arrayOf("Windows-1251", "KOI8-R", "GBK", "Big5", "Shift_JIS", "EUC-KR", "Windows-1252"))
            }
        }
    }

    /**
     * The state sits behind a lazy wrapper in extra, and the state property reads it back out.
     */
    constructor(owner: ViewModelOwner, state: ViewState) {
        kind = 11
        value = owner
        extra = Lazies.ofValue(state)
    }

    /**
     * The lock file path is the name plus ".lck", so "data" becomes "data.lck"; extra stays null
     * until lockFile stores the open channel.
     */
    constructor(s: String) {
        kind = 9
        value = "$s.lck"
    }

    /**
     * Counter and blocked flag used by tryBlock and unblock2; the flag starts false, so tryBlock
     * succeeds until something sets it.
     */
    constructor(source: BlockSource) {
        kind = 6
        value = AtomicInteger(0)
        extra = AtomicBoolean(false)
    }

    constructor(scope: ScopeSource, factory: ElementFactory, config: ModeConfig) {
        kind = 19
        value = scope
        extra = factory
    }

    /**
     * The state starts at 0, and cancel forwards to the handle unless it is 1.
     */
    constructor(handle: CancellationHandle) {
        kind = 18
        value = handle
        extra = AtomicState(0)
    }

    constructor(request: RequestData, sink: PendingResult) {
        kind = 17
        value = request
        extra = sink
    }

    /**
     * Kind 8 attaches a text watcher and installs a shared editable factory on the view; any other
     * kind wraps the view in a TextHelperHolder, which setEnabled and the input helpers use.
     */
    constructor(h: EditText, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                value = h
                extra = TextWatcherImpl(h)
                h.addTextChangedListener(extra as TextWatcherImpl)
                // Double-checked creation: the outer test skips locking once the factory exists,
                // and the inner test keeps racing threads from building a second one.
                if (EditableFactoryImpl.instance == null) {
                    synchronized(EditableFactoryImpl.lock) {
                        if (EditableFactoryImpl.instance == null) {
                            val factory = EditableFactoryImpl()

                            try {
                                // Loaded with initialize=false; if the class cannot be found, the
                                // error is ignored and watcherClass stays unset, but the factory
                                // is still published.
                                EditableFactoryImpl.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher",
                                    false,
                                    EditableFactoryImpl::class.java.classLoader)
                            } catch (e: Throwable) {
                            }
                            EditableFactoryImpl.instance = factory
                        }
                    }
                }
                // instance is non-null here because the block above assigns it whenever it was
                // missing.
                h.setEditableFactory(EditableFactoryImpl.instance!!)
            }
            else -> {
                value = h
                extra = TextHelperHolder(h)
            }
        }
    }

    /**
     * Kind 26 pairs a 16-slot reference array with a ReferenceQueue; every other kind gets
     * Pool(20) and SizedCache(16).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                value = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                extra = ReferenceQueue<Any>()
            }
            else -> {
                value = Pool(20)
                extra = SizedCache(16)
            }
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(rootId: String?, extras: Bundle?) {
        kind = 13
        // A null root id is reported and thrown as NullPointerException; extras may be null.
        if (rootId == null) {
            Errors.reportNull("The root id in BrowserRoot cannot be null. " + "Use null for BrowserRoot instead")
            throw NullPointerException()
        } else {
            value = rootId
            extra = extras
        }
    }

    constructor(receiver: Receiver, looper: Looper) {
        kind = 14
        extra = receiver
        // The handler runs on the given looper, and its callback keeps a reference back to this
        // holder.
        value = Handler(looper, HandlerCallback(1, this))
    }

    companion object {
        // Normalizes separators, drops a leading "./" and then every leading '/'.
        @JvmStatic
        fun trimLeadingSlashes(holder: TypedHolder, s: String): String {
            val t = TextUtil.removePrefixText(s.replace('\\', '/'), "./")
            var index = 0
            while (index < t.length && t[index] == '/') {
                ++index
            }
            return t.subSequence(index, t.length).toString()
        }

        @JvmStatic
        fun decodePathname(holder: TypedHolder, entry: Long): String {
            try {
                val decoded = ArchiveEntry.pathnameUtf8(entry)
                if (decoded != null) {
                    return decoded
                }
            } catch (e: Throwable) {
            }
            val pathname = try {
                ArchiveEntry.pathname(entry)
            } catch (e: Throwable) {
                null
            }
            return if (pathname != null) {
                for (name in holder.extra as List<String>) {
                    val decoded: String = try {
                        // REPORT makes malformed or unmappable bytes throw instead of producing
                        // replacement characters, so a charset that does not fit is skipped, and
                        // list order decides which fitting charset wins.
                        Charset.forName(name).newDecoder()
                            .onMalformedInput(CodingErrorAction.REPORT)
                            .onUnmappableCharacter(CodingErrorAction.REPORT)
                            .decode(ByteBuffer.wrap(pathname))
                            .toString()
                    } catch (e: Exception) {
                        continue
                    }
                    // A blank decode is treated like a failure, and the next charset is tried.
                    if (!TextUtil.isBlankText(decoded)) {
                        return decoded
                    }
                }

                // Reached when no charset produced non-blank text.
                pathname.toString(TextCharsets.fallback)
            } else {
                ""
            }
        }
    }



    /**
     * Registers AutoRecreated to be rebuilt after restore: it creates the Recreator on first use,
     * checks for a no-argument constructor, then adds the class name to a set, where adding the
     * same name twice has no effect. After saving state is no longer allowed, it only reports an
     * illegal state.
     */
    fun registerRestorableClass() {

        if ((value as StateRegistry).isAllowingSavingState) {
            if (extra == null) {
                extra = Recreator(this)
            }
            try {
                // Throws NoSuchMethodException when the class has no zero-argument constructor,
                // which is turned into IllegalArgumentException.
                AutoRecreated::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class ${
                    AutoRecreated::class.java.simpleName} must have default constructor in order to be automatically " + "recreated",
                    e)
            }
            (extra as Recreator?)?.let { (it.classNames as LinkedHashSet<String>).add(AutoRecreated::class.java.name) }
            return
        }
        Errors.reportIllegalState("Can not perform this action after onSaveInstanceState")
    }

    /**
     * Under the session lock, stores the callback and registers its framework half. Under the
     * callback lock, points the callback back at this session weakly and gives it a new handler on
     * the given looper. The locks are always taken session first, then callback.
     */
    fun registerCallback(callback: SessionCallback, handler: Handler) {
        val impl = value as SessionImpl
        synchronized(impl.lock) {
            impl.callback = callback
            impl.session.setCallback(callback.callbackFwk, handler)
            synchronized(callback.lock) {
                callback.sessionImpl = WeakReference(impl)
                // Drops messages still queued on the previous handler so events from an earlier
                // registration are not delivered after the switch.
                callback.handler?.removeCallbacksAndMessages(null)
                callback.handler = CallbackHandler(callback, handler.looper)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        // Reaches the watcher through the helper holder, which is expected to be a kind 8 holder
        // whose extra is the TextWatcherImpl.
        val watcher = (((extra as TextHelperHolder).helper as TypedHolder).extra as TextWatcherImpl)

        // Does nothing when the state is unchanged; otherwise it removes any pending init callback
        // from the registry under its write lock before flipping the flag.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val registry = CompatRegistry.get()
                val callback = watcher.initCallback
                Checks.requireNotNull(callback, "initCallback cannot be null")
                val lock = registry.lock
                lock.writeLock().lock()
                try {
                    registry.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                // On enable, the current load state is applied to the text right away instead of
                // waiting for a callback.
                TextWatcherImpl.applyLoadState(watcher.editText, CompatRegistry.get().loadState())
            }
        }
    }

    /**
     * Notifies remote controller callbacks, then hands the framework session a PlaybackState that
     * is built once and cached on playbackState.
     */
    fun setPlaybackStateCompat(playbackState: PlaybackStateData) {
        val impl = value as SessionImpl
        impl.playbackState = playbackState
        synchronized(impl.lock) {
            // beginBroadcast returns the callback count, so indices run from count-1 to 0;
            // finishBroadcast must follow, even when callbacks fail, so each failure is caught per
            // item.
            for (i in impl.controllerCallbacks.beginBroadcast() - 1 downTo 0) {
                val callback = impl.controllerCallbacks.getBroadcastItem(i) as ControllerCallback
                try {
                    callback.onPlaybackStateChanged(playbackState)
                } catch (e: RemoteException) {
                    SessionLog.failure("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                } catch (e: SecurityException) {
                    SessionLog.failure("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                }
            }
            impl.controllerCallbacks.finishBroadcast()
        }
        val session = impl.session
        // Built only when no framework object is cached, so passing the same state object again
        // reuses the earlier build.
        if (playbackState.playbackStateFwk == null) {
            val builder = PlaybackState.Builder()
            builder.setState(playbackState.state, playbackState.position, playbackState.speed, playbackState.updateTime)
            builder.setBufferedPosition(playbackState.bufferedPosition)
            builder.setActions(playbackState.actions)
            builder.setErrorMessage(playbackState.errorMessage)
            for (actionData in playbackState.customActions as List<CustomActionData>) {
                var customAction = actionData.customActionFwk
                // A custom action without a cached framework object is built here but not stored
                // back, so it is rebuilt on each uncached build.
                if (customAction == null) {
                    val builderAction = PlaybackState.CustomAction.Builder(
                        actionData.action,
                        actionData.name,
                        actionData.icon)
                    builderAction.setExtras(actionData.extras)
                    customAction = builderAction.build()
                }
                if (customAction != null) {
                    builder.addCustomAction(customAction)
                }
            }
            builder.setActiveQueueItemId(playbackState.activeItemId)
            builder.setExtras(playbackState.extras)
            playbackState.playbackStateFwk = builder.build()
        }

        session.setPlaybackState(playbackState.playbackStateFwk)
    }

    fun setAudioAttributes(audioAttributesCompat: AudioAttributesData) {
        val session = (value as SessionImpl).session
        if (audioAttributesCompat.audioAttributes == null) { // Build the framework attributes once and cache them.
            val builder = AudioAttributes.Builder().setContentType(
                audioAttributesCompat.contentType)
                .setFlags(audioAttributesCompat.flags).setUsage(audioAttributesCompat.usage)
            // Capture policy and haptics are set from API 29, and spatialization from API 32.
            if (Build.VERSION.SDK_INT >= 29) {
                AudioAttributesApi29.setCapturePolicy(builder, audioAttributesCompat.capturePolicy)
                AudioAttributesApi29.setHapticsMuted(builder,
                    audioAttributesCompat.hapticsMuted)
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builder, audioAttributesCompat.spatializationBehavior)
                AudioAttributesApi32.setContentSpatialized(builder, audioAttributesCompat.contentSpatialized)
            }
            audioAttributesCompat.audioAttributes = builder.build()
        }
        // Local playback is set with the cached framework attributes.
        session.setPlaybackToLocal(audioAttributesCompat.audioAttributes)
    }
    /**
     * Undoes one successful tryBlock; it shares this object's monitor with tryBlock. The counter
     * is decremented before the check, so an extra call leaves it negative and throws.
     */
    @Synchronized
    fun unblock2() {
        (value as AtomicInteger).decrementAndGet()
        if ((value as AtomicInteger).get() < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    /**
     * Steps through Boundaries.preceding from i and returns the first offset whose character at
     * that offset is not whitespace, or -1 when preceding returns -1.
     */
    override fun nextNonWhitespace(i: Int): Int {
        var i = i
        while (true) {
            i = (extra as Boundaries).preceding(i)
            when (i) {
                -1 -> return -1
                else -> {
                    if (!Character.isWhitespace((value as CharSequence)[i])) return i
                }
            }
        }
    }

    /**
     * Kind 5 keeps a one-entry cache in extra and returns its result when the request matches the
     * cached uri or, failing that, the cached bytes by content. Only non-null results replace the
     * entry. Loading A, then B, then A makes three delegate calls. Other kinds delegate and map
     * any non-null result through ResultMapper.
     */
    override fun loadCached(request: LoadRequest): LoadResult? {
        when (kind) {
            5 -> {
                // Reuse the last result when the request has the same uri or bytes.
                val cached = extra as CacheEntry?
                if (cached != null) {
                    val cachedUri = cached.uri as Uri?
                    if (cachedUri != null && cachedUri == request.uri) {
                        return (extra as CacheEntry).result as LoadResult
                    }
                    val cachedBytes = cached.bytes as ByteArray?
                    if (cachedBytes != null && Arrays.equals(cachedBytes, request.bytes)) {
                        return (extra as CacheEntry).result as LoadResult
                    }
                }
                val baseline = (value as ResultLoader).loadCached(request)
                if (baseline != null) {
                    extra = CacheEntry(request, baseline)
                }
                return baseline
            }
            else -> return (value as ResultLoader).loadCached(request)?.let { ResultTransforms.transform(it, ResultMapper(13, this)) }
        }
    }

    /**
     * Steps through Boundaries.following from i and returns the first offset whose preceding
     * character, at i-1, is not whitespace, or -1.
     */
    override fun previousNonWhitespace(i: Int): Int {
        var i = i
        while (true) {
            i = (extra as Boundaries).following(i)
            when (i) {
                -1 -> return -1
                else -> {
                    if (!Character.isWhitespace((value as CharSequence)[i - 1])) return i
                }
            }
        }
    }

    override fun cancel() {
        // compareAndSet(1, 1) succeeds, leaving the state unchanged, only when the state is 1; any
        // other state forwards the cancel to the handle.
        if (!(extra as AtomicState).compareAndSet(1, 1)) {
            (value as CancellationHandle).cancel()
        }
    }

    override fun convert(input: Any?): Any? {
        return (extra as ValueMapper).map(input)
    }

    /**
     * Kind 5 reuses the cached result only when the cached entry holds equal bytes by content;
     * otherwise it loads and replaces the entry. An entry cached by uri has no bytes, so it never
     * matches here.
     */
    override fun loadBytes(bs: ByteArray): LoadResult {
        return when (kind) {
            5 -> {
                val cached = extra as CacheEntry?
                val cachedBytes = cached?.bytes as ByteArray?

                if (cachedBytes != null && Arrays.equals(cachedBytes, bs)) {
                    (extra as CacheEntry).result as LoadResult
                } else {
                    val baseline = (value as ResultLoader).loadBytes(bs)
                    extra = CacheEntry(bs, baseline)
                    baseline
                }
            }
            else -> ResultTransforms.transform((value as ResultLoader).loadBytes(bs), ResultMapper(13, this))
        }
    }

    /**
     * Like nextNonWhitespace but steps with following and also stops at the text length, so an
     * offset equal to the length yields -1 instead of an out-of-range read.
     */
    override fun nextNonWhitespaceWithin(i: Int): Int {
        var i = i
        val view = this.value as CharSequence

        while (true) {
            i = (this.extra as Boundaries).following(i)
            when (i) {
                -1, view.length -> return -1
                else -> {
                    if (!Character.isWhitespace(view[i])) return i
                }
            }
        }
    }

    /**
     * Kind 5 matches by Uri.equals on the cached uri, so an entry cached by bytes never matches; a
     * miss always replaces the entry.
     */
    override fun loadUri(uri: Uri): LoadResult {

        return when (kind) {
            5 -> {
                val cached = extra as CacheEntry?
                val cachedUri = cached?.uri as Uri?

                if (cachedUri != null && cachedUri == uri) {
                    (extra as CacheEntry).result as LoadResult
                } else {
                    val baseline = (value as ResultLoader).loadUri(uri)
                    extra = CacheEntry(uri, baseline)
                    baseline
                }

            }
            else -> ResultTransforms.transform((value as ResultLoader).loadUri(uri), ResultMapper(13, this))
        }
    }

    /**
     * Steps with preceding and checks the character before each offset; reaching 0 yields -1, so
     * index -1 is never read.
     */
    override fun previousNonWhitespaceWithin(i: Int): Int {
        var i = i
        val view = (value as CharSequence)
        while (true) {
            i = (extra as Boundaries).preceding(i)
            when (i) {
                -1, 0 -> return -1
                else -> {
                    if (!Character.isWhitespace(view[i - 1])) return i
                }
            }
        }
    }

    override fun execute(key: ProcessKey, input: Any?): Any? {
        return (value as ValueProcessor).process(key, input)
    }

    /**
     * When the flag is set, it returns false without touching the counter; otherwise it counts one
     * more block that needs a matching unblock2.
     */
    @Synchronized
    fun tryBlock(): Boolean {
        if ((extra as AtomicBoolean).get()) {
            return false
        }
        (value as AtomicInteger).incrementAndGet()
        return true
    }

    suspend fun prepareSession(response: ClientResponse) {
        // The response's work is completed first and joined last, so this returns only after the
        // content has been handled and the work has finished.
        val work = JobLookup.jobOf(response.context()) as CompletableWork
        work.complete()
        val attributes = response.call().attributes
        // The content is cancelled unless the response asked to keep it.
        if (!attributes.asMap().containsKey(ResponseKeys.keepContentKey)) {
            try {
                // Errors from cancelling the channel are ignored so that the join below still
                // runs.
                ContentChannels.cancelChannel(response.content())
            } catch (e: Throwable) {
            }
        }
        work.join()
    }

    /**
     * Returns the bundle stored under the key once and removes it, so a second call for the same
     * key returns null. Once no keys remain, restoredState is cleared. Before restore it reports
     * an illegal state and returns null.
     */
    fun consumeRestoredState(s: String): Bundle? {
        val observeActivityResume = value as StateRegistry
        if (!observeActivityResume.isRestored) {
            Errors.reportIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding " + "component has moved to the 'CREATED' state")
            return null
        }
        val restored = observeActivityResume.restoredState as Bundle? ?: return null
        val result = if (restored.containsKey(s)) BundleUtil.getBundle(s, restored) else null
        restored.remove(s)
        if (restored.isEmpty) {
            observeActivityResume.restoredState = null
        }

        return result
    }

    suspend fun copyToFile(uri: Uri, s: String, file: File): Any? {
        // Runs the archive cache job on the IO dispatcher and unwraps the value from the Outcome
        // it returns.
        val result = CoroutineRunner.runIn(IoDispatcher.instance) { ArchiveCacheJob(this@TypedHolder, s, file, uri, null, 0).invokeSuspend(Unit) }
        return (result as Outcome).value
    }


    suspend fun collectFlow(): ClientResponse {
        try {
            // A fresh builder is copied from the stored one, execution context first, so the
            // stored builder is not changed by executing it.
            val builder = RequestBuilder()
            val source = value as RequestBuilder
            builder.executionContext = source.executionContext
            builder.takeFrom(source)
            val call = (extra as RequestClient).execute(builder) as ClientCall
            val saved = CallSaver.save(call) as ClientCall
            val response = saved.response()
            // The saved call's response is returned, while the original call's response is the one
            // prepared and whose content is cancelled.
            prepareSession(call.response())
            return response
        } catch (exception: CancellationException) {
            // Cancellation is rethrown after unwrapping instead of being returned as a result.
            throw ExceptionUtil.unwrapCancellation(exception)
        }
    }

    /**
     * Number key listeners, null and already wrapped listeners come back unchanged; any other
     * listener is wrapped.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {

        return if (listener !is NumberKeyListener) {
            ((extra as TextHelperHolder).helper as TypedHolder)
            if (listener is WrappedKeyListener) {
                listener
            } else if (listener == null) {
                null
            } else if (listener is NumberKeyListener) {
                listener
            } else WrappedKeyListener(
                listener)
        } else {
            listener
        }
    }

    val state: ViewState
        get() {
            return (extra as LazyValue).value as ViewState
        }

    /**
     * Scans the registry's providers under its lock for the saved-state-handles key; map keys are
     * unique, so at most one provider matches, and null means none is registered.
     */
    val savedStateProvider: StateProvider?
        get() {
            var provider: StateProvider? = null
            synchronized((this.value as StateRegistry).lock) {
                for (entry in (this.value as StateRegistry).providers as LinkedHashMap<String, StateProvider>) {
                    val k: String = entry.key
                    val v: StateProvider = entry.value
                    if (k == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                        provider = v
                    }
                }
            }

            return provider
        }

    suspend fun fetchUri(uri: Uri): Result<List<ArchiveItem>> {
        // Runs FetchTask on the IO dispatcher and unwraps its Outcome into the listing result.
        val result = CoroutineRunner.runIn(IoDispatcher.instance, FetchTask(this, uri, null))
        return (result as Outcome).value as Result<List<ArchiveItem>>
    }



    override fun toString(): String {
        return when (kind) {
            // Kind 10 prints its request URL; other kinds use the default form.
            10 -> "HttpStatement[${(value as RequestBuilder).url}]"
            else -> super.toString()
        }
    }

    fun readStyledAttributes(
        set: AttributeSet?,
        i:Int) {
        // Reads the edit text styleable with i as the default style attribute; index 14 defaults
        // to true when absent, and the array is recycled even if reading throws.
        val attributes = ((this.value as EditText)
            .context.obtainStyledAttributes(
                set,
                Styleables.editText,
                i, 0))!!

        var enabled = true

        try {
            if (attributes.hasValue(14)) enabled = attributes.getBoolean(14, true)
        } finally {
            attributes.recycle()
        }

        setEnabled(enabled)
    }

    @Throws(IOException::class)
    fun lockFile() {
        val file: String = this.value as String
        val previous = (this.extra as FileChannel?)
        // Does nothing when a channel is already held, so repeated calls keep the first lock.
        if (previous == null) {
            try {
                val lockFile = File(file)
                lockFile.parentFile?.mkdirs()
                // The channel is stored before lock() so the catch block can close it;
                // FileChannel.lock() blocks until the exclusive lock is granted and holds it while
                // the channel stays open.
                val channel = FileOutputStream(lockFile).channel
                this.extra = channel
                channel.lock()
            } catch (e: Throwable) {
                (this.extra as FileChannel?)?.close()
                this.extra = null
                throw IllegalStateException("Unable to lock file: '$file'.", e)
            }
        }
    }

    /**
     * Returns null for a null connection and wraps any other connection once, using the helper
     * holder's EditText.
     */
    fun createInputConnection(connection: InputConnection?, info: EditorInfo): WrappedInputConnection? {
        val holder = extra as TextHelperHolder
        if (connection == null) {
            return null
        }
        val helper = holder.helper as TypedHolder
        return (if (connection !is WrappedInputConnection) {
            WrappedInputConnection(info, connection, helper.value as EditText)
        } else {
            connection
        }) as WrappedInputConnection
    }

    fun handleError(call: NetworkCall, e: IOException) {
        var error: Throwable = e
        val sink = extra as PendingResult
        // Ignored once the result is already complete, so only the first error is delivered.
        if (!sink.isDone()) {
            val request = value as RequestData
            // Wrapped IO errors are unwrapped to their cause, and timeouts mentioning "connect"
            // become connect timeouts, while other timeouts become socket timeouts.
            if (e is WrappingIOException) {
                val cause = e.cause
                if (cause != null) {
                    error = cause
                }
            } else if (e is SocketTimeoutException) {
                val message = e.message
                error = if (message != null && TextUtil.containsText(message, "connect", true)) {
                    Timeouts.connectTimeout(request, e)
                } else {
                    Timeouts.socketTimeout(request, e)
                }
            }
            sink.complete(ErrorOutcome(error))
        }

    }

    fun registerSavedStateProvider(s: String, provider: StateProvider) {
        val registry = value as StateRegistry
        synchronized(registry.lock!!) {
            // Registering a key twice throws IllegalArgumentException, and the check and insert
            // happen under the same lock.
            require(!(registry.providers as LinkedHashMap<String, StateProvider>).containsKey(s)) {
                "SavedStateProvider with the given key is already registered"
            }
            (registry.providers as LinkedHashMap<String, StateProvider>)[s] = provider
        }
    }

    fun close() {
        // extra is cleared before disposal, so a second close finds null and does nothing.
        if ((extra as ActiveHandle?) != null) {
            extra = null
            (value as Disposer).dispose(true)
        }
    }
}
