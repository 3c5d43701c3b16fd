/*
 * Holds six untyped slots whose meaning depends on the constructor and the `type` tag. Each method
 * reads them by casting, so a method works only on an instance built with the layout it expects.
 * Type 1 holds a flag, a latch and an asset name for loadCache. Type 4 holds a player-session
 * snapshot, and type 5 the parts of an HTTP request that buildRequest and toString turn back into
 * a builder or text. Other int tags get resource-ID tables for getTintForResource, while the
 * general constructor supplies the slots for the browser, download and playlist methods, which
 * mostly end in publishResult.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.media3.common.Player
import androidx.media3.session.SessionCommands
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Source
import okio.buffer
import okio.source

/**
 * Slot layout is never checked: reading a slot through the wrong cast throws ClassCastException at
 * the point of use.
 */
class MultiTypeHolder {
    /**
     * Set once by the constructor; toString formats a request only for 5, and the int constructor
     * picks fixed layouts for 1, 4 and any other value.
     */
    @JvmField
    val type: Int
    /**
     * Cast to Context by the entry and playback methods and to EntryStack by the browser methods,
     * so one instance serves only one of those groups; HttpUrl in type 5, AtomicBoolean in type 1.
     */
    @JvmField
    val `$primary`: Any?
    @JvmField
    val `$secondary`: Any?
    @JvmField
    var `$tertiary`: Any? = null
    @JvmField
    var `$quaternary`: Any? = null
    @JvmField
    var `$extra`: Any? = null
    @JvmField
    var `$last`: Any? = null

    /**
     * Fills a fixed layout from the tag alone; slots a branch does not assign stay null, so type 1
     * leaves tertiary, quaternary and extra null.
     */
    constructor(type: Int) {
        this.type = type
        when (this.type) {
            1 -> {
                `$primary` = AtomicBoolean(false)
                // The count of one means the single countDown in loadCache's finally releases
                // every waiter.
                `$secondary` = CountDownLatch(1)
                // Name of the asset opened by openAssetStream.
                `$last` = "PublicSuffixDatabase.list"
            }
            4 -> {
                // Default snapshot: default player info carrying the default queue timeline, empty
                // command sets, an empty list, Bundle.EMPTY and no error.
                `$primary` = PlayerInfo.DEFAULT.copyWithTimeline(QueueTimeline.DEFAULT)
                `$secondary` = SessionCommands.EMPTY
                `$tertiary` = Player.Commands.EMPTY
                `$quaternary` = ImmutableList.of<Any>()
                `$extra` = Bundle.EMPTY
                `$last` = null
            }
            else -> {
                // Any tag other than 1 and 4 lands here; getTintForResource searches the
                // secondary, extra and last tables by linear scan.
                `$primary` = intArrayOf(2131165262, 2131165260, 2131165186)
                `$secondary` = intArrayOf(2131165210, 2131165245, 2131165217, 2131165212, 2131165213, 2131165216, 2131165215)
                `$tertiary` = intArrayOf(2131165259, 2131165261, 2131165203, 2131165255, 2131165256, 2131165257, 2131165258)
                `$quaternary` = intArrayOf(2131165235, 2131165201, 2131165234)
                `$extra` = intArrayOf(2131165253, 2131165263)
                `$last` = intArrayOf(2131165189, 2131165195, 2131165190, 2131165196)
            }
        }
    }

    /**
     * Snapshots a request builder as type 5; headers become an immutable Headers here and are
     * turned back into a builder by buildRequest.
     */
    constructor(builder: OkHttpRequestBuilder) {
        this.type = 5
        // Throws before any other field is read when url is null.
        val url = builder.url ?: throw IllegalStateException("url == null")
        `$primary` = url
        `$secondary` = builder.method
        `$tertiary` = builder.headers.build()
        `$quaternary` = builder.body
        `$extra` = builder.tags
    }

    /**
     * Stores the slots exactly as given with no checks; the tag passed in decides whether toString
     * formats a request.
     */
    constructor(primary: Any?,
                secondary: Any?,
                tertiary: Any?,
                quaternary: Any?,
                extra: Any?,
                last: Any?,
                type: Int) {
        this.type = type
        `$primary` = primary
        `$secondary` = secondary
        `$tertiary` = tertiary
        `$quaternary` = quaternary
        `$extra` = extra
        `$last` = last
    }

    /**
     * Type 4 from a given snapshot; a null bundle becomes Bundle.EMPTY, so extra is never null on
     * this path while last may be.
     */
    constructor(primary: PlayerInfo,
                secondary: SessionCommands,
                tertiary: Player.Commands,
                quaternary: ImmutableList<*>,
                bundle: Bundle?,
                last: SessionError?) {
        this.type = 4
        `$primary` = primary
        `$secondary` = secondary
        `$tertiary` = tertiary
        `$quaternary` = quaternary
        `$extra` = bundle ?: Bundle.EMPTY
        `$last` = last
    }

    companion object {
        @JvmStatic
        fun containsValue(intArray: IntArray, value: Int): Boolean {
            for (i in intArray) {
                if (i == value) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun buildColorStateList(context: Context, value: Int): ColorStateList {
            val persistedCheckableAlpha = ThemeUtils.getThemeAttrColor(context, 2130903130)
            val disabledAlpha = ThemeUtils.getDisabledThemeAttrColor(context, 2130903128)
            return ColorStateList(
                arrayOf<IntArray>(
                    ThemeUtils.DISABLED_STATE_SET,
                    ThemeUtils.FOCUSED_STATE_SET,
                    ThemeUtils.PRESSED_STATE_SET,
                    ThemeUtils.EMPTY_STATE_SET
                ),
                intArrayOf(
                    disabledAlpha, (ColorUtils.compositeColors(persistedCheckableAlpha, value)), (ColorUtils.compositeColors(persistedCheckableAlpha, value)),
                    value
                )
            )
        }

        @JvmStatic
        fun buildLayerDrawable(
            manager: DrawableManager.ResourceManager,
            context: Context,
            value: Int
        ): LayerDrawable {
            val target = context.resources.getDimensionPixelSize(value)
            // The non-null assertion throws NullPointerException if the manager returns no
            // drawable.
            val drawable: Drawable = manager.getDrawable(context, 2131165249)!!
            val drawable2: Drawable = manager.getDrawable(context, 2131165250)!!
            val bitmapDrawable: BitmapDrawable
            val bitmapDrawable2: BitmapDrawable
            if ((drawable is BitmapDrawable).not() || drawable.intrinsicWidth != target
                || drawable.intrinsicHeight != target
            ) {
                val bitmap = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, target, target)
                drawable.draw(canvas)
                bitmapDrawable = BitmapDrawable(bitmap)
                // Both wrappers share one bitmap but are separate drawables, so the tile mode set
                // on the second leaves the background layer untouched.
                bitmapDrawable2 = BitmapDrawable(bitmap)
            } else {
                bitmapDrawable = drawable as BitmapDrawable
                // A new wrapper is made even on reuse so the repeat mode does not land on the
                // background drawable.
                bitmapDrawable2 = BitmapDrawable(bitmapDrawable.bitmap)
            }
            // Repeats along X only, so when the progress layer is wider than target the image
            // tiles horizontally.
            bitmapDrawable2.tileModeX = Shader.TileMode.REPEAT
            val bitmapDrawable3: BitmapDrawable
            if ((drawable2 is BitmapDrawable).not() || drawable2.intrinsicWidth != target
                || drawable2.intrinsicHeight != target
            ) {
                val bitmap2 = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                drawable2.setBounds(0, 0, target, target)
                drawable2.draw(canvas2)
                bitmapDrawable3 = BitmapDrawable(bitmap2)
            } else {
                // The secondary progress layer gets no tile mode.
                bitmapDrawable3 = drawable2 as BitmapDrawable
            }
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(bitmapDrawable, bitmapDrawable3, bitmapDrawable2))
            // Tagging the layers with these IDs lets a progress widget find each one by id rather
            // than by index.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        /**
         * Picks the page to show for a saved browser state: the page already held,
         * else one restored from the saved state, else the source's fallback page.
         */
        @JvmStatic
        fun restorePage(state: BackStackEntry, source: MediaSource): RestoreResult {
            // A held page wins even without saved state, and it is returned with savedState as it
            // is, which may be null.
            val page = state.page
            val location = state.location
            val savedState = state.savedState
            if (page != null) {
                return RestoredPage(page, savedState)
            }
            if (savedState != null) {
                // An exception from resolve is swallowed and treated like a null result, so the
                // fallback is still tried.
                val restored = runCatching { source.resolve(location, savedState) }.getOrNull()
                if (restored != null) {
                    return RestoredPage(restored, savedState)
                }
                // The fallback page is returned with null saved state instead of the state that
                // failed to resolve.
                val fallback = runCatching { source.getCover(location) }.getOrNull()
                if (fallback != null) {
                    return RestoredPage(fallback, null)
                }
                // Both attempts gave nothing; loadState turns this into an error state.
                return RestoreFailed
            }
            // No page and no saved state, so loadState goes on to a fresh load.
            return NothingToRestore
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, value: Int,
                      tintMode: PorterDuff.Mode?
        ) {
            val mutated = drawable.mutate()
            val mode = tintMode ?: DrawableManager.DEFAULT_MODE
            // All callers serialize on DrawableManager's class object around getPorterDuffColorFilter.
            val porterDuffColorFilter: PorterDuffColorFilter = synchronized(DrawableManager::class.java) {
                DrawableManager.ResourceManager.getPorterDuffColorFilter(value, mode)
            }
            mutated.colorFilter = porterDuffColorFilter
        }
    }

    /**
     * Deletes a local document through its Uri and reports through sink. onDeleted runs only when
     * the provider returns true, and before the success message. Parse and delete exceptions are
     * caught, and their message, or a generic string, is shown instead of thrown.
     */
    suspend fun deleteEntry(entry: ArchiveSource, sink: MessageSink, onDeleted: () -> Any?) {
        val context = `$primary` as Context
        // Any other kind is refused with a message and nothing is deleted.
        if (entry.kind != SourceKind.LOCAL_URI) {
            sink.show(context.getString(2131558459))
            return
        }
        val parsed = runCatching { Uri.parse(entry.uriString) }
        val parseError = parsed.exceptionOrNull()
        if (parseError == null) {
            val uri = parsed.getOrThrow()
            // This method takes the FileSource from quaternary, while the download methods take it
            // from secondary, so the layout must fill both slots.
            val repository = `$quaternary` as FileSource
            val deleted = runCatching {
                DocumentsContract.deleteDocument(repository.context.contentResolver, uri)
            }
            val deleteError = deleted.exceptionOrNull()
            if (deleteError == null) {
                if (deleted.getOrThrow()) {
                    onDeleted()
                    sink.show(context.getString(2131558464))
                } else {
                    // A false result is shown with the same generic message as an exception
                    // without text.
                    sink.show(context.getString(2131558458))
                }
            } else {
                sink.show(deleteError.message ?: context.getString(2131558458))
            }
        } else {
            sink.show(parseError.message ?: context.getString(2131558458))
        }
    }

    /**
     * Only ONLINE_URL entries are downloaded. The repository returns a Result, so failures arrive
     * as values and are shown by message instead of thrown.
     */
    suspend fun downloadEntry(entry: ArchiveSource, sink: MessageSink) {
        val context = `$primary` as Context
        if (entry.kind != SourceKind.ONLINE_URL) {
            sink.show(context.getString(2131558456))
            return
        }
        val repository = `$secondary` as FileSource
        val result = repository.download(entry.uriString, entry.name)
        val error = result.exceptionOrNull()
        if (error == null) {
            sink.show(context.getString(2131558462))
        } else {
            sink.show(error.message ?: context.getString(2131558455))
        }
    }

    /**
     * Works like downloadEntry but writes to the given uri and shows a different success message.
     */
    suspend fun downloadEntryTo(entry: ArchiveSource, uri: Uri, sink: MessageSink) {
        val context = `$primary` as Context
        if (entry.kind != SourceKind.ONLINE_URL) {
            sink.show(context.getString(2131558456))
            return
        }
        val repository = `$secondary` as FileSource
        val result = repository.downloadTo(entry.uriString, entry.name, uri)
        val error = result.exceptionOrNull()
        if (error == null) {
            sink.show(context.getString(2131558461))
        } else {
            sink.show(error.message ?: context.getString(2131558455))
        }
    }

    suspend fun runEntryTask(entry: ArchiveSource, sink: MessageSink) {
        val context = `$primary` as Context
        val result = runCatching {
            // EntryIoTask is the block run on the IO dispatcher and receives this holder; anything
            // it throws is captured by runCatching and shown as a message.
            withContext(Dispatchers.IO, EntryIoTask(entry, this, null, 0))
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            sink.show(context.getString(2131558463))
        } else {
            sink.show(error.message ?: context.getString(2131558457))
        }
    }

    /**
     * Maps a drawable resource ID to its tint. Single IDs are checked first, then the secondary,
     * extra and last tables in that order, so an ID in more than one place takes the first match.
     * Unknown IDs return null.
     */
    fun getTintForResource(context: Context, value: Int): ColorStateList? {
        if (value == 2131165206) {
            return ContextCompat.getColorStateList(context,
                2131034133
            )
        }
        return if (value == 2131165252) {
            ContextCompat.getColorStateList(context,
                2131034136
            )
        } else if (value == 2131165251) {
            // Built in disabled, checked, default order. If the theme's list is stateful, its own
            // disabled and default colors are used; otherwise a disabled color is derived from the
            // same attribute.
            val states = Array(3) { IntArray(0) }
            val colors = IntArray(3)
            val colorSwitchThumbNormal = ThemeUtils.getThemeAttrColorStateList(context, 2130903135)
            if (colorSwitchThumbNormal != null && colorSwitchThumbNormal.isStateful) {
                states[0] = ThemeUtils.DISABLED_STATE_SET
                colors[0] = colorSwitchThumbNormal.getColorForState(states[0], 0)
                states[1] = ThemeUtils.CHECKED_STATE_SET
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903129)
                states[2] = ThemeUtils.EMPTY_STATE_SET
                colors[2] = colorSwitchThumbNormal.defaultColor
            } else {
                states[0] = ThemeUtils.DISABLED_STATE_SET
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903135)
                states[1] = ThemeUtils.CHECKED_STATE_SET
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903129)
                states[2] = ThemeUtils.EMPTY_STATE_SET
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903135)
            }
            ColorStateList(states, colors)
        } else if (value == 2131165194) {
            buildColorStateList(context,
                ThemeUtils.getThemeAttrColor(context, 2130903128)
            )
        } else if (value == 2131165188) {
            // With zero as the base, the default state is fully transparent, and focused and
            // pressed show the overlay color alone, since compositing over transparent leaves the
            // foreground.
            buildColorStateList(context, 0)
        } else if (value == 2131165193) {
            buildColorStateList(context ,ThemeUtils.getThemeAttrColor(context, 2130903126))
        } else if (value == 2131165247 || value == 2131165248) {
            ContextCompat.getColorStateList(context,
                2131034135
            )
        } else if (containsValue(`$secondary` as IntArray, value)) {
            ThemeUtils.getThemeAttrColorStateList(context, 2130903131)
        } else if (containsValue(`$extra` as IntArray, value)) {
            ContextCompat.getColorStateList(context,
                2131034132
            )
        } else if (containsValue(`$last` as IntArray, value)) {
            ContextCompat.getColorStateList(context,
                2131034131
            )
        } else if (value == 2131165244) {
            ContextCompat.getColorStateList(context,
                2131034134
            )
        } else {
            null
        }
    }

    /**
     * Opens the asset named in last through the platform's application context; IOException comes
     * from AssetManager.open.
     */
    @Throws(IOException::class)
    fun openAssetStream(): Source {
        val context = (Platform.instance as? ContextAwarePlatform)?.applicationContext
        val assets = context?.assets
        // Without assets it throws IllegalStateException through error(), and the null check on
        // Build.FINGERPRINT only picks which message is used.
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                error("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
            }
            error("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
        }
        return assets.open(`$last` as String).source()
    }

    /**
     * Without forceReload, a held page is published at once, and a restore from saved state is
     * tried next. With forceReload both steps are skipped and page 1 is fetched.
     */
    suspend fun loadState(state: BackStackEntry, forceReload: Boolean) {
        val uiState = `$tertiary` as StateHolder<Any?>
        if (!forceReload) {
            val page = state.page
            if (page != null) {
                publishResult(page)
                return
            }
        }
        val source = BrowserSourceRegistry.getSource(state.sourceKey)
        if (!forceReload) {
            when (val restored = restorePage(state, source)) {
                is RestoredPage -> {
                    val stateHolder = `$primary` as EntryStack
                    // The restored page and its saved state are written back onto the entry before
                    // publishing, so the holder keeps them.
                    stateHolder.update(state.copy(page = restored.page, savedState = restored.savedState))
                    publishResult(restored.page)
                    return
                }
                // Nothing saved, so control falls through to a fresh load.
                NothingToRestore -> {
                }
                RestoreFailed -> {
                    // A failed restore stops here with an error state and no fetch.
                    uiState.updateState(null, ErrorState("Saved browser state could not be restored"))
                    return
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The loading state and error reporting are used only when no page is showing; a forced
        // reload of a held page refreshes quietly and drops errors.
        val showLoading = state.page == null
        if (showLoading) {
            uiState.updateState(null, LoadingState)
        }
        loadPage(state, source, 1, showLoading)
    }

    /**
     * Success replaces the page of the top entry and publishes it. Failure sets an error state
     * only when reportErrors is set and the entry is still on top.
     */
    suspend fun loadPage(state: BackStackEntry, source: MediaSource, pageIndex: Int, reportErrors: Boolean) {
        val stateHolder = `$primary` as EntryStack
        val result = source.fetchPage(state.location, pageIndex)
        val error = result.exceptionOrNull()
        if (error == null) {
            val loaded = result.getOrThrow()
            val current = stateHolder.current()
            // The page is its own entry's: it lands only while that entry is on top, and takes the
            // holder's state of it, so changes made while loading are not overwritten.
            if (current?.id != state.id) return
            stateHolder.update(current.copy(page = loaded))
            publishResult(loaded)
        } else if (reportErrors && stateHolder.current()?.id == state.id) {
            (`$tertiary` as StateHolder<Any?>).updateState(null, ErrorState(error.message ?: "Unknown browser error"))
        }
    }

    /**
     * Appends the following page to the held one and does nothing when no page is held. For
     * example, holding page 2 fetches page 3, and the result is built from page 3 with the items
     * of pages 2 and 3 combined.
     */
    suspend fun loadNextPage(state: BackStackEntry, sink: MessageSink) {
        val stateHolder = `$primary` as EntryStack
        val currentPage = state.page ?: return
        val source = BrowserSourceRegistry.getSource(state.sourceKey)
        val result = source.fetchPage(state.location, currentPage.currentPage + 1)
        val error = result.exceptionOrNull()
        if (error == null) {
            val next = result.getOrThrow()
            // the up entry is only kept from the first page
            val appended = next.items.filter { it !is DemoRequest }
            val merged = BrowserPage.withItems(next, currentPage.items + appended)
            val current = stateHolder.current()
            // Like a first page, the next one lands only while its entry is on top.
            if (current?.id != state.id) return
            stateHolder.update(current.copy(page = merged))
            publishResult(merged)
            return
        }
        // Failures go to the sink and leave the UI state untouched, so the items already shown
        // stay.
        sink.show(error.message ?: "Failed to load next page")
    }

    /**
     * Rebuilds a builder from a type-5 instance; headers get a new builder, so edits to it do not
     * change this holder's Headers.
     */
    fun buildRequest(): OkHttpRequestBuilder {
        val builder: OkHttpRequestBuilder = OkHttpRequestBuilder()
        builder.url = `$primary` as HttpUrl
        builder.method = `$secondary` as String?
        builder.body = `$quaternary` as RequestBody?
        builder.tags = `$extra` as Tags?
        builder.headers = (`$tertiary` as Headers).newBuilder()
        return builder
    }

    /**
     * Plays item within the current playlist. When both the item and the playing identity are
     * found among the playable entries, the player only seeks. Otherwise the list is rebuilt and
     * reloaded. Example: with [A, B] playing A, item B seeks to 1; a C sharing A's source replaces
     * A and loads index 0; an unrelated C is appended and loads index 2.
     */
    suspend fun playItem(item: TrackRef, sink: MessageSink) {
        val playlist = `$extra` as PlaylistController
        val playback = playlist.playback as PlaybackController
        val current = playback.currentItemState.value as String?
        val currentIdentity: String? = current
        val items = playlist.items as List<TrackRef>
        val itemIndex = items.indexOfFirst {
            it.playable && PlaylistItems.identity(it) == PlaylistItems.identity(item)
        }
        val currentInPlaylist = currentIdentity != null && items.any {
            it.playable && PlaylistItems.identity(it) == currentIdentity
        }
        val result: Result<Any?> = if (itemIndex < 0 || !currentInPlaylist) {
            // On the rebuild path, an item whose source matches a playable entry replaces it in
            // place, so the list does not grow.
            val sameUriIndex = items.indexOfFirst { it.playable && it.source == item.source }
            if (sameUriIndex >= 0) {
                val replaced = ArrayList<TrackRef>(items)
                replaced[sameUriIndex] = item
                val updated = replaced.toList()
                playlist.items = updated
                runCatching { playback.loadTracks(sameUriIndex, updated) }
            } else {
                val updated = if (items.isNotEmpty()) items + item else listOf(item)
                playlist.items = updated
                runCatching { playback.loadTracks(updated.size - 1, updated) }
            }
        } else {
            runCatching {
                val player = playback.playerState.value as Item?
                if (player != null && itemIndex >= 0 && itemIndex < player.mediaItemCount) {
                    player.seekToDefaultPosition(itemIndex)
                    player.play()
                    playback.updatePlaybackState(player)
                }
            }
        }
        // Success, including a skipped seek, shows nothing.
        val error = result.exceptionOrNull() ?: return
        sink.show(error.message ?: (`$primary` as Context).getString(2131558460))
    }

    /**
     * Online entries and files that are neither multi-track formats nor mptm, it or xm play
     * directly. For the others, a subsong location is returned only when more than one subsong
     * loads, and a failed load counts as none.
     */
    suspend fun resolveOpenTarget(entry: ArchiveSource): SourceResult {
        val item = PlaylistItems.fromEntry(entry)
        if (entry.kind == SourceKind.ONLINE_URL) {
            return PlayTarget(item)
        }
        val name = entry.name
        if (!FileTypes.isMultiTrackFormat(name) && FileTypes.extension(name) != "mptm"
            && !listOf("it", "xm").contains(FileTypes.extension(name))
        ) {
            return PlayTarget(item)
        }
        val loader = `$last` as ViewHolderState
        val subsongs = loader.loadSubsongs(item).getOrNull()
        if (subsongs != null && subsongs.size > 1) {
            return SourceResultImpl("subsongs", SubsongLocation(item, entry.name), null)
        }
        return PlayTarget(item)
    }

    /**
     * Stores a page on the top entry and passes it on. It may re-sort the items, records the
     * source's session state, sets the input text, rebuilds the playlist from the items and sets
     * the UI state. An empty page gives EmptyState, currentPage below totalPages gives
     * PartialState (page 2 of 5, say), and anything else gives ReadyState. With no top entry it
     * does nothing.
     */
    fun publishResult(newPage: BrowserPage) {
        var page = newPage
        val stateHolder = `$primary` as EntryStack

        val state = stateHolder.current() ?: return

        val location = state.location
        val source: MediaSource = BrowserSourceRegistry.getSource(state.sourceKey)
        // extra decides per entry whether sorting applies, and last supplies the current sort
        // order.
        if ((`$extra` as (BackStackEntry) -> Boolean)(state)) {
            var concat2List = newPage.items
            val sort = (`$last` as () -> Any?)() as SortOrder
            if (concat2List.isNotEmpty()) {
                val first = ArrayList<SourceEntry>()
                val iterator2: Iterator<SourceEntry> = concat2List.iterator()
                while (iterator2.hasNext()) {
                    val next2 = iterator2.next()
                    if (next2 is DemoRequest) {
                        first.add(next2)
                    }
                }
                val second = ArrayList<SourceEntry>()
                val iterator3: Iterator<SourceEntry> = concat2List.iterator()
                while (iterator3.hasNext()) {
                    val next3 = iterator3.next()
                    if (next3 !is DemoRequest) {
                        second.add(next3)
                    }
                }
                var comparator: Comparator<SourceEntry>
                // The sort field is mapped by ordinal, so reordering that enum changes which
                // comparator is chosen.
                comparator = when (sort.field.ordinal) {
                    0 -> {
                        BrowserItemOrdering(7)
                    }
                    1 -> {
                        SelectorComparator(
                            BrowserItemOrdering(8),
                            0
                        )
                    }
                    2 -> {
                        SelectorComparator(
                            BrowserItemOrdering(9),
                            1
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Descending reverses only the field comparator. BrowserItemOrdering(10) is
                // applied before it, keeps its own direction and decides first, and this order
                // only breaks its ties.
                comparator = when (sort.direction.ordinal) {
                    0 -> {
                        comparator
                    }
                    1 -> {
                        comparator.reversed()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // up entries stay in front, the rest is sorted
                concat2List = first + second.sortedWith(BrowserItemOrdering(10).then(comparator))
            }
            page = BrowserPage.withItems(newPage, concat2List)
        }
        // The saved state is computed from the page as it is stored, after any sorting.
        stateHolder.update(state.copy(page = page, savedState = source.rememberSessionState(location, page)))
        (`$quaternary` as StateHolder<Any?>).setState(page.inputText)
        val playlist = `$secondary` as PlaylistController
        val pageItems = page.items
        val list = ArrayList<TrackRef>(pageItems.size)
        for (browserItem in pageItems) {
            val item: TrackRef = when (browserItem) {
                is ArchiveSource -> {
                    PlaylistItems.fromEntry(browserItem)
                }
                is RemoteItem -> {
                    TrackRef.of(browserItem.url, browserItem.name)
                }
                else -> {
                    // Items that are neither archive sources nor remote items become non-playable
                    // placeholders, so playlist positions match page positions.
                    TrackRef("", "", SourceKind.LOCAL_URI, false, null, "", null, null, null)
                }
            }
            list.add(item)
        }
        playlist.items = list
        val playback = playlist.playback as PlaybackController
        val value = playback.currentItemState.value as String?
        val s: String? = value
        // When the playing identity is found among the playable items of the new page, the player
        // reloads the list at that index; otherwise the player's queue is left as it is.
        if (list.isNotEmpty() && s != null) {
            val indexOfFirst = list.indexOfFirst { it.playable && PlaylistItems.identity(it) == s }
            if (indexOfFirst >= 0) {
                playback.loadTracks(indexOfFirst, list)
            }
        }
        (`$tertiary` as StateHolder<Any?>).updateState(null, if (page.isEmpty) EmptyState(page) else if ((page.currentPage < page.totalPages)) PartialState(page) else ReadyState(
            page
        ))
    }

    /**
     * Reads two byte blocks from the asset into tertiary and quaternary. The latch counts down in
     * finally, so waiters are released even when opening or reading throws.
     */
    @Throws(IOException::class)
    fun loadCache() {
        try {
            val source = openAssetStream().buffer()
            // The stream holds two blocks in fixed order. For each block an int is read first and
            // passed to readByteArray. The source is closed even when a read fails.
            val (bytes, exceptions) = source.use {
                it.readByteArray(it.readInt().toLong()) to it.readByteArray(it.readInt().toLong())
            }
            // Both slots are set under this object's lock, so a reader that also locks on it sees
            // both new values together.
            synchronized(this) {
                `$tertiary` = bytes
                `$quaternary` = exceptions
            }
        } finally {
            (`$secondary` as CountDownLatch).countDown()
        }
    }

    /**
     * Fetches page 1 of the new location and gives the holder a new entry whose id is one above
     * the given state's, then publishes the page; a failure only shows a message.
     */
    suspend fun navigateTo(state: BackStackEntry, sourceId: String, location: MediaLocation, sink: MessageSink) {
        val source = BrowserSourceRegistry.getSource(sourceId)
        val result = source.fetchPage(location, 1)
        val error = result.exceptionOrNull()
        if (error == null) {
            val page = result.getOrThrow()
            val stateHolder = `$primary` as EntryStack
            stateHolder.update(BackStackEntry(state.id + 1L, sourceId, location, 0, 0, page, null))
            publishResult(page)
        } else {
            sink.show(error.message ?: "Unknown browser error")
        }
    }

    /**
     * Type 5 prints the method, the url, any headers and tags that differ from Tags.EMPTY; every
     * other type uses Object's default.
     */
    override fun toString(): String {
        return when (type) {
            5 -> {
                val tags = `$extra` as Tags?
                val builder = StringBuilder(32)
                builder.append("Request{method=")
                builder.append(`$secondary` as String?)
                builder.append(", url=")
                builder.append(`$primary` as HttpUrl)
                val headers = `$tertiary` as Headers
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    // Each header destructures into name and value, and a comma and space go
                    // before every entry except the first.
                    headers.forEachIndexed { index, (name, value) ->
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        // sensitive header values are masked
                        builder.append(if (UtilCommon.isSensitiveHeader(name)) "\u2588\u2588" else value)
                    }
                    builder.append(']')
                }
                // Tags are printed only when they differ from Tags.EMPTY.
                if (tags != Tags.EMPTY) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }
}
