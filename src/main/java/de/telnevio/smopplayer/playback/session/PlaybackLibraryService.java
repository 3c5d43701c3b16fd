/*
 * Hosts the media session that controllers, the app's own and outside ones, use to play and
 * browse. onCreate loads the stored tracker settings into the public fields, gives them to a new
 * MusicPlayer and builds the library session over it. SessionCallback sends the custom
 * tracker.set_* commands to applyCommand, which updates a field and the player together, and sends
 * library and play requests to BrowseHelper. Browser sources are registered once per process at
 * the first connection. The coroutines for children and queues run in a main scope that onDestroy
 * cancels before releasing the session and the player.
 */
package de.telnevio.smopplayer.playback.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import de.telnevio.smopplayer.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.guava.ListenableFutureKt;

import unnamed.ArchiveSourceConfig;
import unnamed.BrowseHelper;
import unnamed.BrowserSourceRegistry;
import unnamed.CancellableJob;
import unnamed.ContextHolder;
import unnamed.CoroutineCallback;
import unnamed.DemoMediaSource;
import unnamed.FileSource;
import unnamed.InterpolationMode;
import unnamed.JobHolder;
import unnamed.LibrarySourceProvider;
import unnamed.LocalMediaSource;
import unnamed.LoopMode;
import unnamed.MediaWrapper;
import unnamed.ModArchiveSource;
import unnamed.ModuleSource;
import unnamed.MusicPlayer;
import unnamed.PagedQueryLoader;
import unnamed.PlaybackFlows;
import unnamed.PlaybackMode;
import unnamed.QueueItem;
import unnamed.ResolvedPlaybackQueue;
import unnamed.SchedulerHolder;
import unnamed.ScopeHolder;
import unnamed.SettingsRepository;
import unnamed.StateFlows;
import unnamed.TrackerSettings;
import unnamed.TypedHolder;
import unnamed.ViewHolderState;

/**
 * The media library service that plays: its session is built over the player, which the connected
 * controllers drive. The session takes the tracker.set_* commands, which set the playback options
 * below and hand them to the player (and so to the module playing). The options start from the
 * stored settings: the commands that PlayerSettings sends at its creation reach the service only when
 * the app's controller is already connected.
 * The session also serves the media library to controllers outside the app (BrowseHelper's tree: the
 * root, the queue, the pages of the sources below, their playable entries), and plays the items they
 * set, resolved by BrowseHelper.
 */
public final class PlaybackLibraryService extends MediaLibraryService {
    /**
     * Custom action strings; a controller's SessionCommand must carry the same text, and
     * applyCommand reads each one's value from its own Bundle key.
     */
    public static final String SET_STEREO_SEPARATION = "tracker.set_stereo_separation";
    public static final String SET_BUFFER_DURATION = "tracker.set_buffer_duration";
    public static final String SET_INTERPOLATION_MODE = "tracker.set_interpolation_mode";
    public static final String SET_PLAYBACK_MODE = "tracker.set_playback_mode";
    public static final String SET_PLAYBACK_LOOP_MODE = "tracker.set_playback_loop_mode";
    /** The sources whose pages the media library serves (those BrowseHelper's ids can name). */
    public static final Set<String> supportedModuleIds = SetsKt.setOf("local", "playlist", "demo");

    /**
     * Current option values, set from storage in onCreate and changed only by applyCommand; they
     * are public so that they can be read from outside.
     */
    public int stereoSeparation;
    public int bufferDuration;
    public InterpolationMode interpolationMode;
    public PlaybackMode playbackMode;
    public LoopMode loopMode;

    /**
     * Created in onCreate and released in onDestroy; the session and every controller act on this
     * one player.
     */
    public MusicPlayer player;
    private MediaLibrarySession session;
    private final BrowseHelper browseHelper = new BrowseHelper(this);
    /**
     * Runs the coroutines started by onGetChildren and onSetMediaItems; onDestroy cancels it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public void onCreate() {
        super.onCreate();
        // The stored settings are the starting values, because set commands sent before the app's
        // controller connects never arrive.
        SettingsRepository repository = (SettingsRepository) ((MyApplication) getApplication()).settingsRepository.getValue();
        TrackerSettings stored = repository.load();
        stereoSeparation = stored.stereoSeparation;
        bufferDuration = stored.bufferDuration;
        interpolationMode = stored.interpolationMode;
        playbackMode = stored.playbackMode;
        loopMode = stored.loopMode;
        player = new MusicPlayer(this);
        // Every option reaches the player before the session exists, so no controller ever sees it
        // unconfigured.
        player.setStereoSeparation(stereoSeparation);
        player.setBufferDuration(bufferDuration);
        player.setInterpolation(interpolationMode);
        player.setPlaybackMode(playbackMode);
        player.setLoopMode(loopMode);
        session = new MediaLibrarySession.Builder(this, player, new SessionCallback()).build();
        // Marks the service as available; onDestroy sets it back to false before anything else.
        PlaybackFlows.connectionState.setValue(Boolean.TRUE);
    }

    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return session;
    }

    @Override
    public void onDestroy() {
        PlaybackFlows.connectionState.setValue(Boolean.FALSE);
        // Cancelling the scope stops pending children and queue loads before the session and
        // player they reply through are released.
        CoroutineScopeKt.cancel(scope, null);
        if (session != null) {
            session.release();
            session = null;
        }
        // Released after the session that wraps it.
        player.release();
        super.onDestroy();
    }

    /** Applies one tracker.set_* command; returns a SessionResult code. */
    int applyCommand(String action, Bundle args) {
        try {
            switch (action) {
                case SET_STEREO_SEPARATION:
                    // A missing int key keeps the current value. Example: a Bundle without
                    // stereo_separation leaves the value as it is and still succeeds.
                    stereoSeparation = args.getInt("stereo_separation", stereoSeparation);
                    player.setStereoSeparation(stereoSeparation);
                    return SessionResult.RESULT_SUCCESS;
                case SET_BUFFER_DURATION:
                    bufferDuration = args.getInt("buffer_duration", bufferDuration);
                    player.setBufferDuration(bufferDuration);
                    return SessionResult.RESULT_SUCCESS;
                case SET_INTERPOLATION_MODE:
                    // valueOf throws NullPointerException for a missing key and
                    // IllegalArgumentException for an unknown name. The field is assigned only
                    // after valueOf returns, so a bad value leaves both the field and the player
                    // unchanged.
                    interpolationMode = InterpolationMode.valueOf(args.getString("interpolation_mode"));
                    player.setInterpolation(interpolationMode);
                    return SessionResult.RESULT_SUCCESS;
                case SET_PLAYBACK_MODE:
                    playbackMode = PlaybackMode.valueOf(args.getString("playback_mode"));
                    player.setPlaybackMode(playbackMode);
                    return SessionResult.RESULT_SUCCESS;
                case SET_PLAYBACK_LOOP_MODE:
                    loopMode = LoopMode.valueOf(args.getString("playback_loop_mode"));
                    player.setLoopMode(loopMode);
                    return SessionResult.RESULT_SUCCESS;
                default:
                    return SessionResult.RESULT_ERROR_NOT_SUPPORTED;
            }
        } catch (IllegalArgumentException | NullPointerException badName) {
            // Both exceptions map to RESULT_ERROR_BAD_VALUE; a null args Bundle ends here too.
            return SessionResult.RESULT_ERROR_BAD_VALUE;
        }
    }

    /**
     * Registers the browser sources as MainActivity does, once a process; so a controller that connects
     * with no activity running (a car, a watch) browses the same tree.
     */
    static void registerSources(Context context) {
        // Once per process: later connections return here at once.
        if (StateFlows.sourcesRegistered) {
            return;
        }
        // Emptied first, so the registry holds exactly the sources registered below.
        BrowserSourceRegistry.sources.clear();
        JobHolder config = new JobHolder();
        var engine = SchedulerHolder.Companion.create(config.engineConfig);
        ScopeHolder client = new ScopeHolder(engine, config);
        ((CancellableJob) client.coroutineContext.get(Job.Key)).onCompletion(new CoroutineCallback(15, engine));
        TypedHolder archives = new TypedHolder(context, 3);
        BrowserSourceRegistry.register(new LocalMediaSource(context));
        BrowserSourceRegistry.register(new DemoMediaSource(context));
        BrowserSourceRegistry.register(new LibrarySourceProvider(context, new FileSource(context, 2)));
        BrowserSourceRegistry.register(new LibrarySourceProvider(context, archives));
        BrowserSourceRegistry.register(new ModuleSource(new ViewHolderState(26, context, archives, false)));
        BrowserSourceRegistry.register(new ModArchiveSource(context, new MediaWrapper(14, client), new ArchiveSourceConfig(0)));
        BrowserSourceRegistry.register(new LibrarySourceProvider(context, new ContextHolder(context, 18)));
        // Set only after every source is registered; an exception above leaves it false, so the
        // next connection tries again.
        StateFlows.sourcesRegistered = true;
    }

    private final class SessionCallback implements MediaLibrarySession.Callback {
        @Override
        public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
            // The sources exist before this controller's first library request.
            registerSources(getApplicationContext());
            SessionCommands.Builder commands = new SessionCommands.Builder();
            // Each tracker.set_* action is declared, with empty extras, as a command the
            // controller may send.
            for (String action : new String[] {SET_STEREO_SEPARATION, SET_BUFFER_DURATION, SET_INTERPOLATION_MODE, SET_PLAYBACK_MODE, SET_PLAYBACK_LOOP_MODE}) {
                commands.add(new SessionCommand(action, Bundle.EMPTY));
            }
            return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(commands.build()).build();
        }

        @Override
        public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller, SessionCommand customCommand,
                Bundle args) {
            // Answered at once; an action other than the five gives RESULT_ERROR_NOT_SUPPORTED.
            return Futures.immediateFuture(new SessionResult(applyCommand(customCommand.customAction, args)));
        }

        @Override
        public ListenableFuture<LibraryResult<QueueItem>> onGetLibraryRoot(MediaLibrarySession session, MediaSession.ControllerInfo browser,
                MediaLibraryService.LibraryParams params) {
            // The params are not used; every controller gets BrowseHelper's root item.
            return browseHelper.getItem(session, browser, "root");
        }

        @Override
        public ListenableFuture<LibraryResult<ImmutableList<QueueItem>>> onGetChildren(MediaLibrarySession session, MediaSession.ControllerInfo browser,
                String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params) {
            // Returned unset. PagedQueryLoader sets it from a coroutine in the main scope once the
            // page is loaded.
            SettableFuture<LibraryResult<ImmutableList<QueueItem>>> children = SettableFuture.create();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> new PagedQueryLoader(parentId, browseHelper, page, pageSize, params, children).load(continuation));
            return children;
        }

        @Override
        public ListenableFuture<LibraryResult<QueueItem>> onGetItem(MediaLibrarySession session, MediaSession.ControllerInfo browser, String mediaId) {
            return browseHelper.getItem(session, browser, mediaId);
        }

        /** Each item as BrowseHelper resolves it; one it cannot resolve fails the request. */
        @Override
        public ListenableFuture<List<QueueItem>> onAddMediaItems(MediaSession session, MediaSession.ControllerInfo controller, List<QueueItem> mediaItems) {
            List<QueueItem> resolved = new ArrayList<>();
            // The order is kept. The first item BrowseHelper cannot resolve fails the whole
            // request, and none of the others is returned.
            for (QueueItem item : mediaItems) {
                QueueItem playable = browseHelper.resolveItem(item);
                if (playable == null) {
                    return Futures.immediateFailedFuture(new IllegalArgumentException("No playable item for " + item.mediaId));
                }
                resolved.add(playable);
            }
            return Futures.immediateFuture(resolved);
        }

        /** One listed entry plays among the playable entries of its listing (getPlayableQueue); other items as onAddMediaItems resolves them. */
        @Override
        public ListenableFuture<MediaSession.MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, MediaSession.ControllerInfo controller,
                List<QueueItem> mediaItems, int startIndex, long startPositionMs) {
            // Only a single item asks for a listing's queue; zero items or two and more skip
            // straight to the fallback with a null queue.
            ListenableFuture<ResolvedPlaybackQueue> queue = mediaItems.size() != 1 ? Futures.immediateFuture(null)
                    : ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (coroutineScope, continuation) -> browseHelper.getPlayableQueue(mediaItems.get(0), continuation));
            // A queue replaces the caller's items and start index but keeps startPositionMs.
            // Without one, the items resolve one by one and the caller's startIndex applies.
            // directExecutor runs each step on the thread that completed the previous future.
            return Futures.transformAsync(queue, resolved -> resolved != null
                    ? Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition(resolved.items, resolved.startIndex, startPositionMs))
                    : Futures.transform(onAddMediaItems(session, controller, mediaItems),
                            items -> new MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs), MoreExecutors.directExecutor()),
                    MoreExecutors.directExecutor());
        }
    }
}
