/*
 * Wraps one target object, chosen by an integer kind, and exposes operations that each cast that
 * target to the one type they need. The operations are Bundle metadata puts, HTTP request-line and
 * header writing, media browser and session messaging, pointer-change merging, flow collection and
 * profile-installer reporting. The constructors decide the kind and the target together: either a
 * given object, or one built by createTarget. Calling a method whose cast does not match the
 * current target throws ClassCastException. The target field is mutable, so callers can swap the
 * wrapped object after construction.
 */
package unnamed

import android.graphics.Bitmap
import android.media.Rating
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaBrowserCompat
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.coroutines.coroutineContext

class MediaWrapper(@JvmField val kind: Int, target: Any?) : MediaFetcher, MediaMerger, MediaCollector, MediaBuffer, ProfileListener {
    @JvmField
    var target: Any? = target

    /**
     * Builds the target from the kind; the tag byte only selects this overload.
     */
    constructor(kind: Int, tag: Byte) : this(kind, createTarget(kind))
    /**
     * Kind 25 wraps the logger itself; the map argument is not used.
     */
    constructor(logger: Logger, map: LinkedHashMap<*, *>) : this(25, logger)
    /**
     * Leaves the target null, so any method that casts it fails until target is assigned.
     */
    constructor(c: Char, i: Int) : this(i, null)
    constructor(size: Int) : this(17, StateFlows.create(IntArray(size)))

    companion object {
        // Builds the wrapped object that belongs to the given kind.
        @JvmStatic
        private fun createTarget(kind: Int): Any? = when (kind) {
            12 -> Bundle()
            19 -> if (Build.VERSION.SDK_INT >= 28) Api28Impl(7) else LegacyImpl(7)
            20 -> LongMap(null)
            26 -> ByteSink()
            27 -> LinkedHashSet<Any?>()
            29 -> WindowController.stateOf(false)
            else -> ValuesStore().apply {
                if (!isReleased) {
                    if (isEntered) {
                        CompositionErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    enter()
                    isEntered = true
                }
            }
        }

        @JvmStatic
        fun observeState(wrapper: MediaWrapper, index: Int): ItemEntry {
            val holder = wrapper.target as ItemStateHolder
            val snapshot = Preconditions.currentSnapshot()
            val observer = snapshot?.readObserver()
            val previous = Preconditions.makeCurrentNonObservable(snapshot)
            val value = try {
                holder.itemsState.value as ItemsSnapshot
            } finally {
                // Runs in finally so the previous observer is restored even if the cast above
                // throws.
                Preconditions.restoreNonObservable(snapshot, previous, observer)
            }
            return holder.contentFactory.create(index, value.keys, holder.scope, ItemContent(index, value))
        }
    }

    /**
     * Requests one random module from the archive's XML endpoint, first page.
     */
    suspend fun fetchRandomModule(): Result<String> = fetchXml(ArchiveEndpoint.baseUrl + "/xml-tools.php?key=API_KEY_PLACEHOLDER&request=random&page=1")

    /**
     * Writes one header line as name, colon and space, value, then carriage return and line feed.
     */
    fun writeHeaderLine(name: String, value: String) {
        val sink = target as ByteSink
        HeaderWriter.writeString(sink, name)
        HeaderWriter.writeString(sink, ": ")
        HeaderWriter.writeString(sink, value)
        sink.writeByte(13.toByte())
        sink.writeByte(10.toByte())
    }

    /**
     * Runs the XmlFetchBlock on the shared background dispatcher and unwraps the Result held by
     * the returned FetchResult.
     */
    public final suspend fun fetchXml(url: String?): Result<String> = (ContextSwitch.withContextSuspend(BackgroundDispatcher.shared, XmlFetchBlock(this, url, null, 21)) as FetchResult).value

    override suspend fun collectFlow(collector: ValueCollector) {
        // Kind 23 wraps an upstream flow that collects straight into the caller's collector
        // without the checked wrapper.
        if (kind == 23) {
            (target as UpstreamFlow).collectInto(collector)
            return
        }
        // The collector is bound to the caller's coroutine context so emissions can be checked
        // against it.
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { (target as TwoArgTransform).combine(checked, it) }
        } finally {
            // Released in finally so the wrapper is torn down on normal return, cancellation or
            // failure.
            checked.release()
        }
    }

    fun notifyViewVisibility(view: View?, i: Int, z: Boolean) {
        // The call needs API 27; on older releases it does nothing, and on 27 or later a null view
        // throws at the non-null assertion.
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view!!, i, z)
        }
    }

    override fun buffer(context: ExecutionContext, i: Int, overflow: OverflowPolicy): MediaBuffer {
        // Fusion with the requested context, capacity and overflow policy is left entirely to
        // FlowFusion.
        return FlowFusion.fuse(this, context, i, overflow)
    }

    @Throws(RemoteException::class)
    fun sendChildren(mediaId: String?, list: List<*>?, options: Bundle?, notifyOptions: Bundle?) {
        // The keys below are how the receiving side reads the item id, options and notify options
        // out of the message data.
        val payload = Bundle()
        payload.putString("data_media_item_id", mediaId)
        payload.putBundle("data_options", options)
        payload.putBundle("data_notify_children_changed_options", notifyOptions)
        // Without a list the item-list key is left absent rather than stored as null.
        if (list != null) {
            payload.putParcelableArrayList("data_media_item_list", ParcelLists.copyParcelableList(list, MediaBrowserCompat.MediaItem.CREATOR))
        }
        val message = Message.obtain().apply {
            this.what = 3
            this.arg1 = 2
            this.data = payload
        }
        (target as Messenger).send(message)
    }

    /**
     * For each pointer sample, builds a change that pairs current values with the previous ones
     * recorded in the target map, and then updates that map. If a pointer has no record, the
     * previous uptime and position equal the current ones and previous-down is false. Example: id
     * 5 first seen pressed at uptime 100 gives previous uptime 100 and previous down false. A
     * later sample at 116 then reports previous uptime 100 and previous down true.
     */
    public final fun mergeItems(state: ViewHolderState, mapper: PositionMapper): ViewHolderState {
        val previous = target as LongMap
        val samples = state.items as List<*>
        val changes = LongMap(samples.size)
        var uptime: Long
        var position: Long
        var down: Boolean
        for (sample in samples) {
            sample as PointerSample
            val id = sample.id
            val last = previous.get(id) as PreviousPointer?
            if (last == null) {
                uptime = sample.uptime
                down = false
                position = sample.position
            } else {
                uptime = last.uptime
                down = last.down
                // Stored positions are screen coordinates, so they are mapped through the mapper
                // into local coordinates at read time.
                position = mapper.screenToLocal(last.screenPosition)
            }
            changes.put(sample.id, PointerChange(id, sample.uptime, sample.position, sample.down, sample.pressure, uptime, position, down, sample.type, sample.history, sample.scrollDelta, sample.originalPosition))
            val isDown = sample.down
            // Only pressed pointers are remembered; a release drops the record, so the next press
            // of that id starts fresh.
            if (isDown) {
                previous.put(id, PreviousPointer(sample.uptime, sample.screenPosition, isDown))
            } else {
                previous.remove(id)
            }
        }
        return ViewHolderState(13, changes, state, false)
    }

    fun putBitmap(key: String?, bitmap: Bitmap?) {
        // Keys listed in keyTypes must have type code 2 here; keys not listed are accepted as they
        // are.
        val type = MetadataKeys.keyTypes[key] as Int?
        if (type != null && type != 2) {
            Failures.illegalArgument(StringConcat.join("The ", key, " key cannot be used to put a Bitmap"))
        } else {
            (target as Bundle).putParcelable(key, bitmap)
        }
    }

    fun putLong2(value: Long, key: String?) {
        // A listed key must have type code 0; note the value comes before the key in this
        // overload.
        val type = MetadataKeys.keyTypes[key] as Int?
        if (type != null && type != 0) {
            Failures.illegalArgument(StringConcat.join("The ", key, " key cannot be used to put a long"))
        } else {
            (target as Bundle).putLong(key, value)
        }
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun putRating(key: String?, rating: RatingValue) {
        val value = rating.ratingValue
        // A listed key must have type code 3 here.
        val type = MetadataKeys.keyTypes[key] as Int?
        if (type != null && type != 3) {
            Failures.illegalArgument(StringConcat.join("The ", key, " key cannot be used to put a Rating"))
        } else {
            val bundle = target as Bundle
            val framework: Any?
            if (rating.frameworkRating == null) {
                val rated = rating.isRated()
                val style = rating.ratingStyle
                if (rated) {
                    framework = when (style) {
                        // Heart and thumb ratings are true only when the value is exactly 1.0, so
                        // a value of 0.5 gives false.
                        1 -> Rating.newHeartRating(style == 1 && value == 1.0f).also {
                            rating.frameworkRating = it
                        }
                        2 -> Rating.newThumbRating(style == 2 && value == 1.0f).also {
                            rating.frameworkRating = it
                        }
                        3, 4, 5 -> Rating.newStarRating(style, rating.starRating()).also {
                            rating.frameworkRating = it
                        }
                        // Unrated percentage ratings pass -1.0.
                        6 -> Rating.newPercentageRating(if (style == 6 && rating.isRated()) value else -1.0f).also {
                            rating.frameworkRating = it
                        }
                        else -> null
                    }
                } else {
                    framework = Rating.newUnratedRating(style).also { rating.frameworkRating = it }
                }
            } else {
                framework = rating.frameworkRating
            }
            bundle.putParcelable(key, framework as Parcelable?)
        }
    }

    override fun reportResult(i: Int, o: Any?) {
        // Codes 9 and those above 11 fall to an empty message.
        val str: String = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with o treated as the cause; every other code is
        // logged at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, o as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    fun putString(key: String?, value: String?) {
        // A listed key must have type code 1; the String is stored as a CharSequence.
        val type = MetadataKeys.keyTypes[key] as Int?
        if (type != null && type != 1) {
            Failures.illegalArgument(StringConcat.join("The ", key, " key cannot be used to put a String"))
        } else {
            (target as Bundle).putCharSequence(key, value)
        }
    }

    fun putCharSequence2(sequence: CharSequence?, key: String?) {
        val type = MetadataKeys.keyTypes[key] as Int?
        if (type != null && type != 1) {
            Failures.illegalArgument(StringConcat.join("The ", key, " key cannot be used to put a CharSequence"))
        } else {
            (target as Bundle).putCharSequence(key, sequence)
        }
    }

    /**
     * Writes an HTTP request line as method, space, path, space, version, then carriage return and
     * line feed.
     */
    fun writeLine(method: HttpMethod, path: String, version: String?) {
        val sink = target as ByteSink
        Utf8Encoding.writeUtf8(sink, method.value, 0, 14)
        sink.writeByte(32.toByte())
        Utf8Encoding.writeUtf8(sink, path, 0, 14)
        sink.writeByte(32.toByte())
        Utf8Encoding.writeUtf8(sink, version, 0, 14)
        sink.writeByte(13.toByte())
        sink.writeByte(10.toByte())
    }

    /**
     * Uri.encode escapes the artist so spaces or ampersands cannot break the query string.
     */
    public final suspend fun fetchArtistModules(artist: String?, page: Int): Result<String> = fetchXml(ArchiveEndpoint.baseUrl + "/xml-tools.php?key=API_KEY_PLACEHOLDER&request=view_modules_by_guessed_artist&query=" + Uri.encode(artist) + "&page=" + page)

    /**
     * The query is prefixed with an asterisk before it is sent as a filename or song title search.
     */
    public final suspend fun searchModules(query: String?, page: Int): Result<String> = fetchXml(ArchiveEndpoint.baseUrl + "/xml-tools.php?key=API_KEY_PLACEHOLDER&request=search&type=filename_or_songtitle&query=*" + Uri.encode(query) + "&page=" + page)

    fun sendCustomAction2(action: String?, extras: Bundle?) {
        // Only FOLLOW and UNFOLLOW need the media attribute extra; every other action, including
        // null, is sent on, with null becoming an empty action string.
        if (action == null || (!action.equals("android.support.v4.media.session.action.FOLLOW") && !action.equals("android.support.v4.media.session.action.UNFOLLOW")) || (extras != null && extras.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE"))) {
            (target as MediaController.TransportControls).sendCustomAction(action.orEmpty(), extras)
        } else {
            Failures.illegalArgument(StringConcat.join("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", action, "."))
        }
    }

    fun sendResult(result: Any?) {
        // Items arrive as marshalled Parcels and are rebuilt into framework MediaItems before
        // being delivered.
        val receiver = target as MediaBrowserService.Result<Any?>
        if (result is List<*>) {
            val items = ArrayList<MediaBrowser.MediaItem>(result.size)
            for (parcel in result as List<Parcel>) {
                // Each parcel is rewound to read from the start and then recycled, so callers must
                // not reuse those Parcels.
                parcel.setDataPosition(0)
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                parcel.recycle()
            }
            receiver.sendResult(items)
        } else if (result is Parcel) {
            result.setDataPosition(0)
            receiver.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(result))
            result.recycle()
        } else {
            // Anything that is neither a list nor a Parcel, null included, is delivered as a null
            // result.
            receiver.sendResult(null)
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        // A nonzero speed is sent as a custom action; that action is not FOLLOW or UNFOLLOW, so
        // sendCustomAction2 never rejects it.
        if (speed != 0.0f) {
            val bundle = Bundle()
            bundle.putFloat("android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED", speed)
            sendCustomAction2("android.support.v4.media.session.action.SET_PLAYBACK_SPEED", bundle)
            return
        }
        Failures.illegalArgument("speed must not be zero")
    }
}
