/*
 * Connects to the app's playback library service and exposes player presence, play status, current
 * item and track metadata as flows. It also turns track references into queue items for the
 * player. The constructor builds a main-immediate scope, shares the metadata flows eagerly and
 * creates a controller for the service token. It posts that controller's setup to a looper and
 * listens on the resulting future. sendCustomCommand and loadTracks do nothing while playerState
 * holds null. loadTracks ends by calling updatePlaybackState, which maps the player's numeric
 * state onto PlayState and records the current media id.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import de.telnevio.smopplayer.playback.session.PlaybackLibraryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class PlaybackController implements SourceData {
    /**
     * Holds the connected Item, or null. Every public action reads it first and returns early
     * while it is null.
     */
    public final MutableValueFlow playerState;
    public final MutableValueFlow playlistState;
    public final MutableValueFlow playbackState;
    public final ReadOnlyValueFlow playbackStateFlow;
    public final MutableValueFlow currentItemState;
    public final ReadOnlyValueFlow currentItemFlow;
    public final ReadOnlyValueFlow connectionHandle;
    public final ReadOnlyValueFlow titleFlow;
    public final ReadOnlyValueFlow artistFlow;
    public final ReadOnlyValueFlow albumFlow;
    public final ReadOnlyValueFlow durationFlow;
    public final ReadOnlyValueFlow positionFlow;

    public PlaybackController(Context context) {
        JobHandle job = Utils.createJob();
        WorkerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        // A job combined with the main immediate dispatcher. The eagerly shared flows below live
        // in this scope and stop only when the job is cancelled.
        ScopeHandle scope = CoroutineScopes.createCoroutineScope(ContextElements.plus(job, MainDispatcherHolder.main.immediate));
        CachedBitmapLoader archiveSource = null;
        this.playerState = StateFlows.create(null);
        this.playlistState = StateFlows.create(Boolean.FALSE);
        this.playbackState = StateFlows.create(PlayState.STOPPED);
        this.playbackStateFlow = new ReadOnlyValueFlow(this.playbackState);
        this.currentItemState = StateFlows.create(null);
        this.currentItemFlow = new ReadOnlyValueFlow(this.currentItemState);
        this.connectionHandle = PlaybackFlows.connection;
        ReadOnlyValueFlow title = PlaybackFlows.title;
        SharingPolicy eagerly = SharingPolicies.Eagerly;
        // Sharing is eager, so the upstream is collected right away and later subscribers see the
        // latest value. The initial value is null, except albumFlow, which starts at
        // Defaults.EMPTY.
        this.titleFlow = UiHelpers.launchDeferred(title, scope, eagerly, null);
        this.artistFlow = UiHelpers.launchDeferred(PlaybackFlows.artist, scope, eagerly, null);
        this.albumFlow = UiHelpers.launchDeferred(PlaybackFlows.album, scope, eagerly, Defaults.EMPTY);
        this.durationFlow = UiHelpers.launchDeferred(PlaybackFlows.duration, scope, eagerly, null);
        this.positionFlow = UiHelpers.launchDeferred(PlaybackFlows.position, scope, eagerly, null);
        ServiceToken token = new ServiceToken(context, new ComponentName(context, PlaybackLibraryService.class));
        Bundle connectionHints = Bundle.EMPTY;
        PlaybackPolicy policy = new PlaybackPolicy(28);
        String info = Handlers.INFO;
        Looper currentLooper = Looper.myLooper();
        // Falls back to the main looper when the constructor runs on a thread without one. The
        // future, the controller and the posting handler all share this looper.
        Looper looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        Node future = new Node(looper);
        // A bitmap loader is built only for legacy tokens; for other tokens the controller
        // receives null.
        if (token.impl.isLegacy()) {
            LoadRequest loadRequest = new LoadRequest(context);
            LoaderAdapter loaderAdapter = new LoaderAdapter(loadRequest);
            archiveSource = new CachedBitmapLoader(5, loaderAdapter);
        }

        Item controller = new Item(context, token, connectionHints, policy, looper, future, archiveSource);
        // The controller is created together with the future, which is handed to the looper's
        // handler for the follow-up work.
        Handlers.postOrRun(new Handler(looper), new ScheduledRunnable(future, controller, 0));
        ControllerCallback callback = new ControllerCallback(16, this, future);
        Executor executor;
        // On API 28 and above the listener runs on the executor from MainExecutors. Below that it
        // runs through a Handler on the context's main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = MainExecutors.create(context);
        } else {
            Looper mainLooper = context.getMainLooper();
            Handler handler = new Handler(mainLooper);
            executor = new HandlerExecutor(handler, 0);
        }

        future.addListener(callback, executor);
    }

    /**
     * Only the command name goes into CustomCommand, with empty extras; `args` travel as the
     * separate second argument.
     */
    public final void sendCustomCommand(String command, Bundle args) {
        Item player = (Item) this.playerState.getValue();
        if (player == null) {
            return;
        }
        player.sendCustomCommand(new CustomCommand(command, Bundle.EMPTY), args);
    }

    public final void loadTracks(int startIndex, List trackList) {
        Item player = (Item) this.playerState.getValue();
        if (player == null) {
            return;
        }
        ArrayList mediaItems = new ArrayList<>(CollectionSizes.sizeOrDefault(trackList, 10));

        for (TrackRef v : (List<TrackRef>) trackList) {

            SourceKind kind = v.kind;
            String archiveUri = v.archiveUri;
            boolean playable = v.playable;
            Integer subsongIndex = v.subsongIndex;
            String trackId = v.id;
            String fileNameOnly = v.fileName;
            String source = v.source;

            String sourceLabel;
            // An unknown ordinal logs and returns from loadTracks entirely. Items built so far are
            // discarded and the player is not touched.
            switch (kind.ordinal()) {
                case 0:
                    sourceLabel = "Local file";
                    break;
                case 1:
                    sourceLabel = "App asset";
                    break;
                case 2:
                    sourceLabel = "Online";
                    break;
                case 3:
                    sourceLabel = "Archive entry";
                    break;
                default:
                    Logs.logUnknown();
                    return;
            }

            // Falls back to the last path segment of the source, then to the track id.
            String displayTitle;
            // Example: with no file name and source "a/b/song.mod", the title is "song.mod". If
            // that segment comes out empty, the track id is used.
            if (StringUtil.isNullOrEmpty(fileNameOnly)) {
                displayTitle = StringUtil.substringAfterLast(source, '/', source);
                if (StringUtil.isNullOrEmpty(displayTitle)) {
                    displayTitle = trackId;
                }
            } else {
                displayTitle = fileNameOnly;
            }

            PartsBuilder subtitleParts = UiHelpers.createDefaultPool();

            if (subsongIndex != null) {
                // Shown one-based: subsong index 2 appears as "Subsong 3".
                subtitleParts.add("Subsong " + (subsongIndex.intValue() + 1));
            }

            subtitleParts.add(sourceLabel);

            // Parts are joined with a bullet. An online track with subsong index 2 gets "Subsong 3
            // • Online".
            String subtitle = CollectionUtils.joinToString(UiHelpers.finishBuilder(subtitleParts), " \u2022 ", null, null, null, 62);
            if (StringUtil.isNullOrEmpty(subtitle)) {
                subtitle = null;
            }

            // Extras carry the raw track fields for readers of the media item. A missing subsong
            // is stored as -1, and a missing archive type as null.
            Bundle playbackInfo = new Bundle();
            playbackInfo.putString("playback_source", source);
            playbackInfo.putString("playback_type", kind.name());
            playbackInfo.putString("playback_source_type_label", sourceLabel);
            playbackInfo.putBoolean("playback_is_playable", playable);
            playbackInfo.putString("playback_file_name", fileNameOnly);
            playbackInfo.putString("playback_display_title", displayTitle);
            playbackInfo.putString("playback_subtitle", subtitle);
            playbackInfo.putString("playback_id", trackId);
            playbackInfo.putInt("playback_subsong_index", subsongIndex != null ? subsongIndex.intValue() : -1);
            playbackInfo.putString("playback_archive_uri", archiveUri);
            playbackInfo.putString("playback_archive_entry_path", v.archiveEntryPath);
            ArchiveType archiveType = v.archiveType;
            playbackInfo.putString("playback_archive_type", archiveType != null ? archiveType.name() : null);

            LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
            DrmSettingsBuilder drmBuilder = new DrmSettingsBuilder();
            List emptyList = Collections.EMPTY_LIST;
            SubtitleList subtitles = SubtitleList.EMPTY;
            AdsSettingsBuilder adsBuilder = new AdsSettingsBuilder();
            ClipSettings clipSettings = ClipSettings.UNSET;
            String mediaId = v.defaultId();

            // Archive entries are played through their archive URI when one is known.
            String trackSource = archiveUri;
            // An archive entry without an archive URI falls back to its source. Every other kind
            // always uses the source.
            switch (kind) {
                case ARCHIVE_ENTRY:
                    if (trackSource == null) {
                        trackSource = source;
                    }
                    break;
                default:
                    trackSource = source;
                    break;
            }

            Uri uri;
            // Without a source the item gets no local configuration, and so no URI to play.
            if (trackSource == null) {
                uri = null;
            } else {
                uri = Uri.parse(trackSource);
            }

            TrackMetadataBuilder metadataBuilder = new TrackMetadataBuilder();

            metadataBuilder.title = displayTitle;
            metadataBuilder.displayTitle = displayTitle;
            metadataBuilder.subtitle = subtitle;
            metadataBuilder.description = subtitle;
            metadataBuilder.isBrowsable = Boolean.FALSE;
            metadataBuilder.isPlayable = playable;
            metadataBuilder.extras = playbackInfo;
            TrackMetadata metadata = new TrackMetadata(metadataBuilder);

            // The license URI is only allowed when a scheme UUID is also set. Both come from a
            // fresh builder here, so the check holds.
            Utils.checkArgument(drmBuilder.licenseUri == null || drmBuilder.uuid != null);

            // DRM settings are attached only when the builder has a UUID; otherwise that argument
            // is null.
            LocalSourceConfig localConfig = uri != null
                    ? new LocalSourceConfig(uri, null, drmBuilder.uuid != null ? new DrmSettings(drmBuilder) : null, null, emptyList, null, subtitles,
                    -9223372036854775807L) : null;

            mediaItems.add(new QueueItem(mediaId, new LiveSettings(liveBuilder), localConfig, new AdsSettings(adsBuilder), metadata, clipSettings));
        }

        // `startIndex` picks the first item to play. Preparation follows, and the state is read
        // straight after, so it may still report loading.
        player.setMediaItems(mediaItems, startIndex, -9223372036854775807L);
        player.prepare();
        this.updatePlaybackState(player);
    }

    /**
     * Mapping: state 2 gives LOADING. State 3 gives PLAYING while the player is playing and PAUSED
     * otherwise. Any other state gives STOPPED.
     */
    public final void updatePlaybackState(Item player) {
        int state = player.getState();
        PlayState playState;
        if (state == 2) {
            playState = PlayState.LOADING;
        } else if (state == 3 && player.isPlaying()) {
            playState = PlayState.PLAYING;
        } else if (state == 3 && !player.isPlaying()) {
            playState = PlayState.PAUSED;
        } else {
            playState = PlayState.STOPPED;
        }

        MutableValueFlow playbackState = this.playbackState;
        playbackState.compareAndSet(null, playState);
        QueueItem currentItem = player.getCurrentMediaItem();
        String mediaId;
        if (currentItem != null) {
            mediaId = currentItem.mediaId;
        } else {
            mediaId = null;
        }

        // Mirrors the current item's media id, or null when there is none, so observers of
        // currentItemFlow can match it against track ids.
        this.currentItemState.setValue(mediaId);
    }
}
