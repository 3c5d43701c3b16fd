/*
 * Plays module files from an Android service. onCreate builds an AudioDriver, a ModPlayer and an
 * AudioFocusManager that refer to one another, and prepares the notification builder and channel.
 * loadModule stops any earlier playback, creates a fresh AudioTrack, loads the file into modPlayer
 * and publishes a text listing through moduleInfo. startPlayback then asks for audio focus, hands
 * the player and driver to PlayerSession and passes ModLoop and FxLoop to y_2.w on a new
 * audioDriverScope. onStartCommand runs the notification's button actions and steps through
 * playlist by matching currentPath. stopPlayback undoes the setup, and onCreate must have run
 * before any other method because most fields are lateinit.
 */
package de.telnevio.smopplayer.service

import A4.c_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.C_2
import de.telnevio.smopplayer.MainActivity
import de.telnevio.smopplayer.R
import de.telnevio.smopplayer.nativelib.LibOpenMptWrapper
import driver.AudioDriver
import files.FileResolver
import focus.AudioFocusManager
import l1.f_2
import l1.g
import l1.h_2
import media.MediaType
import model.ModSample
import playback.FxLoop
import playback.ModLoop
import playback.PlaybackBinder
import playback.PlaybackClient
import playback.StateObserver
import player.ModPlayer
import playlist.PlaylistEntry
import session.PlayerSession
import ui.Screen
import v4.F_2
import v4.y_2
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

class PlaybackService : Service() {

    /**
     * Created once per service instance and returned by onBind for every bind request.
     */
    val binder = PlaybackBinder(this)
    /**
     * This and the other lateinit fields are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioDriver: AudioDriver
    /**
     * Used only for Toasts and cast to MainActivity there, so any other non-null client type makes
     * the cast throw; while null, the messages are skipped.
     */
    var activity: PlaybackClient? = null
    lateinit var modPlayer: ModPlayer
    lateinit var audioFocusManager: AudioFocusManager
    /**
     * Filled once in onCreate and reused by every buildNotification call, which clears and refills
     * its button list each time.
     */
    lateinit var notificationBuilder: g
    /**
     * Assigned only when the STARTPLAYBACK action arrives.
     */
    lateinit var notification: Notification

    /**
     * Both companion fields point at the same object, shared by all service instances, so the
     * listing that loadModule writes to moduleInfo can also be read as sharedPlaylistData.
     */
    companion object {
        @JvmField
        val moduleInfo = C_2()

        @JvmField
        val sharedPlaylistData = moduleInfo
    }

    /**
     * loadModule writes the file name here, loadEntry then replaces it with the entry's URI path,
     * and stopPlayback writes an empty string; findCurrentIndex compares playlist entries against
     * this value.
     */
    val currentPath = C_2()
    /**
     * NEXT and PREVIOUS move through this list by position; they load only entries whose type is
     * MODULE.
     */
    val playlist = ArrayList<PlaylistEntry>()
    val statusData = C_2()
    /**
     * Chooses which FileResolver method loadEntry uses, so it must be set before the first
     * loadEntry call.
     */
    lateinit var currentScreen: Screen

    /**
     * Replaced with a new value on each startPlayback that gets focus; onDestroy checks
     * isInitialized because focus may never have been granted.
     */
    lateinit var audioDriverScope: c_2

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * The same instance goes to state.e in onCreate and to state.i in onDestroy, so it must stay
     * one object for the service's whole life.
     */
    val stateObserver = StateObserver(0, this)

    val fileResolver = FileResolver(27)

    /**
     * Scans the playlist from the start and returns the first entry whose URI path equals
     * currentPath, with case taken into account. If nothing matches it returns 0, so NEXT then
     * tries index 1 and PREVIOUS does nothing. A null path matches only a null current value.
     * Example: playlist [a, b, c] with currentPath b gives 1.
     */
    fun findCurrentIndex(): Int {
        for (i in playlist.indices) {
            if (playlist[i].file?.uri
                    ?.path.equals(currentPath.d() as String?, false)) return i
        }
        return 0
    }

    /**
     * Calls stopPlayback first, so a failed load leaves nothing loaded. Passing stopService as
     * true also ends the foreground state and the service. Returns false if the track cannot be
     * built or the player rejects the file.
     */
    fun loadModule(aFilename: String, modulePath: String, stopService: Boolean): Boolean {
        stopPlayback(stopService)
        val driver = audioDriver
        val audioManager = driver.audioManager as AudioManager
        // Set up a stereo 16-bit track at the device's native output sample rate
        try {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            val nativeOutputSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC)
            val format = AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(nativeOutputSampleRate)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .build()
            // The size is in bytes. A stereo 16-bit frame takes 4 bytes.
            var minBufferSize = AudioTrack.getMinBufferSize(format.sampleRate, format.channelMask, format.encoding)
            // At 48000 Hz, sampleRate / 100 is 480. Any minimum below 120 bytes, including a
            // negative error result, becomes 480 shl 2 = 1920 bytes, which holds 480 frames, or 10
            // ms.
            if ((minBufferSize shl 2) < format.sampleRate / 100) {
                minBufferSize = (format.sampleRate / 100) shl 2
            }
            val track = AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(format)
                .setBufferSizeInBytes(minBufferSize)
                .build()
            // The track is stored on the driver before its state is checked, so a track that
            // failed to initialize is still on the driver when false is returned.
            driver.audioTrack = track
            if (track == null || track.state != AudioTrack.STATE_INITIALIZED) {
                return false
            }
            // Found by reflection. If the method is missing, NoSuchMethodException lands in the
            // catch below and loadModule returns false.
            val method: Method = audioManager.javaClass.getMethod("getOutputLatency", Int::class.javaPrimitiveType)
            val outputLatency = method.invoke(audioManager, AudioManager.STREAM_MUSIC) as Int
            // The driver's buffer gets the same byte count as the track's buffer.
            driver.buffer = ByteArray(minBufferSize)
        } catch (e: Exception) {
            return false
        }
        var filename = modulePath
        // A non-empty modulePath wins; aFilename is the fallback.
        if (filename == "") filename = aFilename
        var result: Boolean
        try {
            // A thrown exception is logged and treated the same as load returning false.
            result = modPlayer.load(filename)
        } catch (e: Exception) {
            Log.e("ModGuru", "Error loading module file")
            e.printStackTrace()
            result = false
        }
        // Set whether or not loading succeeded. loadEntry overwrites it on success.
        currentPath.j(aFilename)
        if (!result) {
            val s = getString(R.string.common_module_loading_error)
            activity?.let {
                Toast.makeText(activity as MainActivity, s, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Listing order: title; one line per sample numbered from 01 with two-digit padding; a
            // blank line; long type; tracker version; then Artist and Date lines only when they
            // are non-empty. With two samples this gives [title, "01: kick", "02: snare", "",
            // type, version]. A null Title, TypeLong or TrackerVersion makes its non-null cast
            // throw, and that exception is not caught here.
            val info = ArrayList<String>();
            info.add(modPlayer.info().Title as String)
            var i = 1;
            for (sample in modPlayer.info().Samples as ArrayList<ModSample>) {
                info.add(String.format(Locale.getDefault(), "%02d: %s", i, sample.name))
                i = i + 1;
            }
            info.add("")
            info.add(modPlayer.info().TypeLong as String)
            info.add(modPlayer.info().TrackerVersion as String)
            if((modPlayer.info().Artist as String?)?.isNotEmpty() == true)info.add("Artist: " + modPlayer.info().Artist as String)
            if((modPlayer.info().Date as String?)?.isNotEmpty() == true)info.add("Date: " + modPlayer.info().Date as String)

            moduleInfo.j(info)
        }
        return result
    }

    /**
     * Only the FILES and DEMOS screens resolve a path; any other screen passes an empty string,
     * and a null file turns into the text "null" through toString. It passes stopService as false,
     * so the service keeps running across track changes.
     */
    fun loadEntry(entry: PlaylistEntry): Boolean {
        var filePath = ""
        if (currentScreen == Screen.FILES) filePath =
            entry.file?.let { fileResolver.resolveFilePath(this, it) }.toString()
        else if (currentScreen == Screen.DEMOS) filePath =
            entry.file?.let { fileResolver.resolveDemoPath(this, it) }.toString()
        val loaded = loadModule(filePath, filePath, false)
        // Replacing currentPath with the URI path lets findCurrentIndex find this entry again for
        // the next NEXT or PREVIOUS.
        if (loaded) currentPath.j(entry.file?.uri?.path.toString())
        return loaded
    }

    /**
     * A state value of 3 sets paused. A value of 2 clears paused, but only after audio focus is
     * granted. Any other value, or a missing focus request, changes nothing. Either change is
     * followed by updateState.
     */
    fun togglePlayPause() {
        if ((audioDriver.state as C_2).d() as Int? == 3) {
            audioDriver.paused = true
            audioDriver.updateState()
        } else {
            // Audio Focus anfordern
            if ((audioDriver.state as C_2).d() as Int? == 2) {
                (audioFocusManager.focusRequest as AudioFocusRequest?)?.let { focusRequest ->
                    val result = (audioFocusManager.audioManager as AudioManager).requestAudioFocus(focusRequest)
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        audioDriver.paused = false
                        audioDriver.updateState()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 1. Treiber und Player initialisieren
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Order matters: the player needs the driver, the driver then gets the player back, and
        // the focus manager takes both the audio manager and the driver.
        audioDriver = AudioDriver(audioManager)
        modPlayer = ModPlayer(audioDriver)
        audioDriver.modPlayer = modPlayer
        (audioDriver.state as C_2).e(stateObserver)
        audioFocusManager = AudioFocusManager(audioManager, audioDriver)

        // 2. Notification-Builder befüllen (Daten vorbereiten)
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        // buildNotification reads these fields back: p as the channel id, r as the base
        // Notification, h as the large icon, g as the content intent, k and l as the progress
        // values, m as the category and o as the visibility.
        val builder = g()
        builder.b = ArrayList<Any>()
        builder.c = ArrayList<Any>()
        builder.d = ArrayList<Any>()
        builder.i = true
        // Overwritten with 1 further down, and that final value reaches setVisibility.
        builder.o = 0
        val baseNotification = Notification()
        builder.r = baseNotification
        builder.a = this
        // Must equal the id of the NotificationChannel created below, or the notification has no
        // channel to post on.
        builder.p = "ModulePlaybackChannel"
        baseNotification.`when` = System.currentTimeMillis()
        baseNotification.audioStreamType = -1
        builder.t = ArrayList<Any>()
        builder.q = true
        baseNotification.icon = R.drawable.notification_icon
        var compat: IconCompat? = null
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.notification_logo)
        // If decoding fails, no large icon is set.
        if (bitmap != null) {
            // Older platforms do not scale the large icon themselves
            if (Build.VERSION.SDK_INT < 27) {
                val res = resources
                val maxWidth = res.getDimensionPixelSize(2131099740)
                val maxHeight = res.getDimensionPixelSize(2131099739)
                if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
                    // Keeps the aspect ratio. Example with a 128x128 limit: a 256x192 bitmap gives
                    // min(0.5, 0.667) = 0.5 and becomes 128x96. Math.max(1, …) prevents division
                    // by zero.
                    val scale = Math.min(
                        maxWidth.toDouble() / Math.max(1, bitmap.width),
                        maxHeight.toDouble() / Math.max(1, bitmap.height)
                    )
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.ceil(bitmap.width * scale).toInt(),
                        Math.ceil(bitmap.height * scale).toInt(),
                        true
                    )
                }
            }
            compat = IconCompat(1)
            compat.b = bitmap
        }
        builder.h = compat
        builder.g = pendingIntent
        builder.o = 1
        builder.s = true
        builder.m = "audio"
        builder.a(A3.d_2('\u0000', 24))
        // Passed as setProgress(k, l), so the bar is drawn at 100 of 100.
        builder.k = 100
        builder.l = 100
        // Set on the base Notification, whose flag bits buildNotification turns into the ongoing,
        // alert-once, auto-cancel and full-screen settings.
        baseNotification.flags = baseNotification.flags or Notification.FLAG_ONGOING_EVENT
        notificationBuilder = builder

        // 3. Notification Channel erstellen
        val channel = NotificationChannel(
            "ModulePlaybackChannel",
            "Playback Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)


    }

    override fun onDestroy() {
        // The scope only exists if startPlayback was granted focus at least once.
        if (this::audioDriverScope.isInitialized) {
            y_2.e(audioDriverScope, null)
        }
        // Tears down playback before the observer is passed to state.i and before the platform's
        // own teardown.
        stopPlayback(true)
        (audioDriver.state as C_2).i(stateObserver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // An intent that is null or has no action does nothing. START_NOT_STICKY means the system
        // does not recreate the service after killing it.
        intent?.action?.let { action ->
            val entries = playlist
            val pathData = currentPath

            when (action) {
                "com.smarp.modguru.ACTION_PLAY_PAUSE" -> {
                    this.togglePlayPause()
                }

                "com.smarp.modguru.ACTION_NEXT" -> {
                    // Acts only when a later entry exists; for three entries at index 2, nothing
                    // happens. A non-module next entry is not skipped over, and the current module
                    // keeps playing because nothing was loaded.
                    val currentIdx = findCurrentIndex()
                    var loaded = false
                    if (currentIdx < entries.size - 1) {
                        val entry = entries[currentIdx + 1]
                        if (entry.type == MediaType.MODULE) loaded = loadEntry(entry)
                    }
                    if (loaded) {
                        // A freshly loaded module is first passed through togglePlayPause when the
                        // state is 2, then started by startPlayback.
                        if ((audioDriver.state as C_2).d() as Int? == 2) togglePlayPause()
                        this.startPlayback()
                        pathData.j(pathData.d().toString())
                    }
                }

                "com.smarp.modguru.ACTION_STARTPLAYBACK" -> {
                    // The foreground notification is posted even if startPlayback was refused
                    // audio focus.
                    this.startPlayback()
                    notification =
                        this.buildNotification(android.R.drawable.ic_media_pause) // Default-Icon: Pause
                    startForeground(42, notification)
                    pathData.j(pathData.d().toString())
                }

                "com.smarp.modguru.ACTION_PREVIOUS" -> {
                    // Index 0, including the fallback when nothing matched, leaves playback
                    // unchanged.
                    val currentIdx = findCurrentIndex()
                    var loaded = false
                    if (currentIdx != 0) {
                        val entry = entries[currentIdx - 1]
                        if (entry.type == MediaType.MODULE) loaded = loadEntry(entry)
                    }
                    if (loaded) {
                        if ((audioDriver.state as C_2).d() as Int? == 2) togglePlayPause()
                        this.startPlayback()
                        pathData.j(pathData.d().toString())
                    }
                }

                "com.smarp.modguru.ACTION_STOP" -> {
                    stopPlayback(true)
                }
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Nothing is started unless focus is granted. Each granted call makes a new scope and drops
     * the reference to the previous one. ModLoop is handed over before the PlayerSession fields
     * are filled, and FxLoop after them. It reads modPlayer.info(), so a module should be loaded
     * first.
     */
    public fun startPlayback() {
        val focusManager = audioFocusManager
        val request = focusManager.focusRequest as AudioFocusRequest?
        if (request != null && (focusManager.audioManager as AudioManager).requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioDriverScope = y_2.c(F_2.a)
            y_2.w(audioDriverScope, null, null, ModLoop(this, null), 3)

            // Hand player and driver over to the playback session
            val player = this.modPlayer
            val driver = this.audioDriver
            PlayerSession.audioDriver = driver
            PlayerSession.modPlayer = player
            PlayerSession.channelCount.j(player.info().Channels)
            // The lock is held only while reading the reference, so PlayerSession gets the same
            // object the player holds.
            val data = synchronized(player.sharedData) { player.sharedData }
            PlayerSession.sharedData = data

            y_2.w(audioDriverScope, null, null, FxLoop(2, null), 3)
        } else {
            activity?.let {
                Toast.makeText(
                    activity as MainActivity,
                    "Audio focus request denied!\nUnable to play audio!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Safe to call repeatedly: once the track is null, every ?. call is skipped. Focus is
     * abandoned even if it was never granted. PlayerSession.running is cleared before the track is
     * stopped, and the player is unloaded before the track is released.
     */
    public fun stopPlayback(stopService: Boolean) {
        PlayerSession.running = false
        PlayerSession.playbackInfo.h(null)
        audioDriver.paused = false
        (audioDriver.audioTrack as AudioTrack?)?.stop()
        (audioDriver.audioTrack as AudioTrack?)?.flush()
        audioDriver.updateState()
        (audioFocusManager.focusRequest as AudioFocusRequest?)?.let {
            (audioFocusManager.audioManager as AudioManager).abandonAudioFocusRequest(it)
        }

        if (stopService) {
            // STOP_FOREGROUND_REMOVE also removes the notification.
            stopForeground(STOP_FOREGROUND_REMOVE)
            // Also stops the service
            stopSelf()
        }
        currentPath.j("")
        moduleInfo.j(emptyList<String>())
        val player = modPlayer
        // The native library is reset before the player unloads its module.
        LibOpenMptWrapper.reset()
        player.unload()
        (audioDriver.audioTrack as AudioTrack?)?.release()
        audioDriver.audioTrack = null
        audioDriver.paused = false
    }

    fun buildNotification(playPauseIcon: Int): Notification {
        // All four intents use request code 0, but their actions differ, so the system keeps them
        // as separate PendingIntents rather than merging them.
        val stopPI = PendingIntent.getService(this, 0,
            Intent(this, PlaybackService::class.java).setAction("com.smarp.modguru.ACTION_PREVIOUS"), PendingIntent.FLAG_IMMUTABLE)
        val playPI = PendingIntent.getService(this, 0,
            Intent(this, PlaybackService::class.java).setAction("com.smarp.modguru.ACTION_PLAY_PAUSE"), PendingIntent.FLAG_IMMUTABLE)
        val nextPI = PendingIntent.getService(this, 0,
            Intent(this, PlaybackService::class.java).setAction("com.smarp.modguru.ACTION_NEXT"), PendingIntent.FLAG_IMMUTABLE)
        val stopPI2 = PendingIntent.getService(this, 0,
            Intent(this, PlaybackService::class.java).setAction("com.smarp.modguru.ACTION_STOP"), PendingIntent.FLAG_IMMUTABLE)

        // Alte Tasten löschen und neue Tasten mit Referenzen hinzufügen
        notificationBuilder.b.clear()
        val builder = notificationBuilder

        // Text der Mod übergeben
        val title = modPlayer.info().Title as String?
        builder.e = if (title != null && title.length > 5120) title.subSequence(0, 5120) else title
        // If TypeLong is null, string concatenation yields "null, 8 Channels". Both texts are cut
        // to 5120 characters.
        val typeLong = modPlayer.info().TypeLong as String?
        val subtitle = typeLong + ", " + modPlayer.info().Channels + " Channels"
        builder.f = if (subtitle.length > 5120) subtitle.subSequence(0, 5120) else subtitle

        builder.b.add(f_2(android.R.drawable.ic_media_previous, "Previous", stopPI))
        // The caller picks the icon, but the label stays "Pause" either way.
        builder.b.add(f_2(playPauseIcon, "Pause", playPI))
        builder.b.add(f_2(android.R.drawable.ic_media_next, "Next", nextPI))
        builder.b.add(f_2(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stopPI2))

        // Build the platform notification from the builder's fields
        val bundle = Bundle()
        val context = builder.a
        val channelId = builder.p
        val platformBuilder = Notification.Builder(context, channelId)
        val base = builder.r
        // Copies the base Notification's fields and tests single bits of its flags for ongoing,
        // alert-once, auto-cancel and full-screen behaviour.
        platformBuilder.setWhen(base.`when`).setSmallIcon(base.icon, base.iconLevel).setContent(base.contentView)
            .setTicker(base.tickerText, null).setVibrate(base.vibrate).setLights(base.ledARGB, base.ledOnMS, base.ledOffMS)
            .setOngoing((base.flags and 2) != 0).setOnlyAlertOnce((base.flags and 8) != 0)
            .setAutoCancel((base.flags and 0x10) != 0).setDefaults(base.defaults).setContentTitle(builder.e)
            .setContentText(builder.f).setContentInfo(null).setContentIntent(builder.g).setDeleteIntent(base.deleteIntent)
            .setFullScreenIntent(null, (base.flags and 0x80) != 0).setNumber(0).setProgress(builder.k, builder.l, false)
        val largeIcon = builder.h
        platformBuilder.setLargeIcon(largeIcon?.d(context))
        platformBuilder.setSubText(null).setUsesChronometer(false).setPriority(0)
        // An action with no icon but a non-zero resource id gets an IconCompat, which is stored on
        // the action so later rebuilds reuse it. Extras are copied, so action.a itself is never
        // changed.
        for (action in builder.b as ArrayList<f_2>) {
            val sdk = Build.VERSION.SDK_INT
            if (action.b == null) {
                val resId = action.e
                if (resId != 0) {
                    action.b = IconCompat.a(null, "", resId)
                }
            }
            val actionIcon = action.b
            val icon: Icon? = actionIcon?.d(null)
            val actionBuilder = Notification.Action.Builder(icon, action.f, action.g)
            val actionExtras = action.a?.let { Bundle(it) } ?: Bundle()
            val allowGeneratedReplies = action.c
            actionExtras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            actionExtras.putInt("android.support.action.semanticAction", 0)
            // The three gates are cumulative; a device on API 31 or later passes the builder
            // through all three calls.
            if (sdk >= 28) {
                h_2.a(actionBuilder)
            }
            if (sdk >= 29) {
                l1.d_2.d(actionBuilder)
            }
            if (sdk >= 31) {
                l1.i_2.a(actionBuilder)
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.d)
            actionBuilder.addExtras(actionExtras)
            platformBuilder.addAction(actionBuilder.build())
        }
        builder.n?.let { bundle.putAll(it) }
        val sdk = Build.VERSION.SDK_INT
        platformBuilder.setShowWhen(builder.i)
        platformBuilder.setLocalOnly(false)
        platformBuilder.setGroup(null)
        platformBuilder.setSortKey(null)
        platformBuilder.setGroupSummary(false)
        platformBuilder.setCategory(builder.m)
        platformBuilder.setColor(0)
        platformBuilder.setVisibility(builder.o)
        platformBuilder.setPublicVersion(null)
        platformBuilder.setSound(base.sound, base.audioAttributes)
        // onCreate sets t and c to empty lists. On API below 28 an empty c yields an empty list
        // rather than null, and that list is merged with t, so no person is added unless something
        // is put into one of them.
        var people = builder.t as ArrayList<String>?
        val persons = builder.c
        if (sdk < 28) {
            val list: ArrayList<String>?
            if (persons == null) {
                list = null
            } else {
                list = ArrayList(persons.size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    iterator.next()!!.javaClass
                    throw ClassCastException()
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val merged = r.g<String>(people.size + list.size)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                platformBuilder.addPerson(person as String)
            }
        }
        // Actions that are not shown are passed on through the car extensions
        val invisibleActions = builder.d
        // onCreate leaves d empty, so this block runs only if entries are added later. Each entry
        // is keyed by its index as text ("0", "1", …) and stored under invisible_actions, both in
        // builder.n and in a copy kept in the local bundle.
        if (invisibleActions.size > 0) {
            if (builder.n == null) {
                builder.n = Bundle()
            }
            var carExtensions = builder.n.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = Integer.toString(index)
                val action = invisibleActions[index] as f_2
                val actionBundle = Bundle()
                if (action.b == null) {
                    val resId = action.e
                    if (resId != 0) {
                        action.b = IconCompat.a(null, "", resId)
                    }
                }
                val actionIcon = action.b
                // Stores 0 when the action has no icon.
                actionBundle.putInt("icon", actionIcon?.b() ?: 0)
                actionBundle.putCharSequence("title", action.f)
                actionBundle.putParcelable("actionIntent", action.g)
                val actionExtras = action.a?.let { Bundle(it) } ?: Bundle()
                actionExtras.putBoolean("android.support.allowGeneratedReplies", action.c)
                actionBundle.putBundle("extras", actionExtras)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.d)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.n == null) {
                builder.n = Bundle()
            }
            builder.n.putBundle("android.car.EXTENSIONS", carExtensions)
            bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val sdkInt = Build.VERSION.SDK_INT
        // builder.n may still be null here if no extras and no hidden actions were set.
        platformBuilder.setExtras(builder.n)
        platformBuilder.setRemoteInputHistory(null)
        platformBuilder.setBadgeIconType(0)
        platformBuilder.setSettingsText(null)
        platformBuilder.setShortcutId(null)
        platformBuilder.setTimeoutAfter(0L)
        platformBuilder.setGroupAlertBehavior(0)
        // For a non-empty channel id, sound, defaults, lights and vibration are cleared, so the
        // channel's own settings apply instead.
        if (!TextUtils.isEmpty(channelId)) {
            platformBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
        }
        if (sdkInt >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!.javaClass
                throw ClassCastException()
            }
        }
        if (sdkInt >= 29) {
            l1.d_2.b(platformBuilder, builder.q)
            l1.d_2.c(platformBuilder)
        }
        // onCreate sets s to true, so this always runs for this builder. It clears vibration and
        // sound, clears the two lowest bits of defaults, and, since TextUtils.isEmpty(null) is
        // always true, always sets the group to "silent".
        if (builder.s) {
            platformBuilder.setVibrate(null)
            platformBuilder.setSound(null)
            base.defaults = base.defaults and 3.inv()
            platformBuilder.setDefaults(base.defaults)
            if (TextUtils.isEmpty(null)) {
                platformBuilder.setGroup("silent")
            }
            platformBuilder.setGroupAlertBehavior(1)
        }
        val style = builder.j
        // Runs only when j is non-null; API 34 and later use a different call form.
        if (style != null) {
            if (Build.VERSION.SDK_INT >= 34) {
                Q1.a_2.d(platformBuilder, Q1.a_2.b(Q1.b_2.a(Q1.a_2.a(), null, 0, null, false), null, null))
            } else {
                Q1.a_2.d(platformBuilder, Q1.a_2.b(Q1.a_2.a(), null, null))
            }
        }
        // The Notification is returned, not posted; ACTION_STARTPLAYBACK passes it to
        // startForeground.
        return platformBuilder.build()
    }
}
