package de.telnevio.smopplayer.playback.session;

import android.os.Bundle;

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import de.telnevio.smopplayer.MyApplication;

import unnamed.InterpolationMode;
import unnamed.LoopMode;
import unnamed.MusicPlayer;
import unnamed.PlaybackFlows;
import unnamed.PlaybackMode;
import unnamed.SettingsRepository;
import unnamed.TrackerSettings;

/**
 * The media library service that plays: its session is built over the player, which the connected
 * controllers drive. The session takes the tracker.set_* commands, which set the playback options
 * below and hand them to the player (and so to the module playing). The options start from the
 * stored settings: the commands that PlayerSettings sends at its creation reach the service only when
 * the app's controller is already connected.
 */
public final class PlaybackLibraryService extends MediaLibraryService {
    public static final String SET_STEREO_SEPARATION = "tracker.set_stereo_separation";
    public static final String SET_BUFFER_DURATION = "tracker.set_buffer_duration";
    public static final String SET_INTERPOLATION_MODE = "tracker.set_interpolation_mode";
    public static final String SET_PLAYBACK_MODE = "tracker.set_playback_mode";
    public static final String SET_PLAYBACK_LOOP_MODE = "tracker.set_playback_loop_mode";

    public int stereoSeparation;
    public int bufferDuration;
    public InterpolationMode interpolationMode;
    public PlaybackMode playbackMode;
    public LoopMode loopMode;

    public MusicPlayer player;
    private MediaLibrarySession session;

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsRepository repository = (SettingsRepository) ((MyApplication) getApplication()).secondaryComponent.getValue();
        TrackerSettings stored = repository.load();
        stereoSeparation = stored.stereoSeparation;
        bufferDuration = stored.bufferDuration;
        interpolationMode = stored.interpolationMode;
        playbackMode = stored.playbackMode;
        loopMode = stored.loopMode;
        player = new MusicPlayer(this);
        player.setStereoSeparation(stereoSeparation);
        player.setBufferDuration(bufferDuration);
        player.setInterpolation(interpolationMode);
        player.setPlaybackMode(playbackMode);
        player.setLoopMode(loopMode);
        session = new MediaLibrarySession.Builder(this, player, new SessionCallback()).build();
        PlaybackFlows.connectionState.setValue(Boolean.TRUE);
    }

    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return session;
    }

    @Override
    public void onDestroy() {
        PlaybackFlows.connectionState.setValue(Boolean.FALSE);
        if (session != null) {
            session.release();
            session = null;
        }
        player.release();
        super.onDestroy();
    }

    /** Applies one tracker.set_* command; returns a SessionResult code. */
    int applyCommand(String action, Bundle args) {
        try {
            switch (action) {
                case SET_STEREO_SEPARATION:
                    stereoSeparation = args.getInt("stereo_separation", stereoSeparation);
                    player.setStereoSeparation(stereoSeparation);
                    return SessionResult.RESULT_SUCCESS;
                case SET_BUFFER_DURATION:
                    bufferDuration = args.getInt("buffer_duration", bufferDuration);
                    player.setBufferDuration(bufferDuration);
                    return SessionResult.RESULT_SUCCESS;
                case SET_INTERPOLATION_MODE:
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
            return SessionResult.RESULT_ERROR_BAD_VALUE;
        }
    }

    private final class SessionCallback implements MediaLibrarySession.Callback {
        @Override
        public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
            SessionCommands.Builder commands = new SessionCommands.Builder();
            for (String action : new String[] {SET_STEREO_SEPARATION, SET_BUFFER_DURATION, SET_INTERPOLATION_MODE, SET_PLAYBACK_MODE, SET_PLAYBACK_LOOP_MODE}) {
                commands.add(new SessionCommand(action, Bundle.EMPTY));
            }
            return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(commands.build()).build();
        }

        @Override
        public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller, SessionCommand customCommand,
                Bundle args) {
            return Futures.immediateFuture(new SessionResult(applyCommand(customCommand.customAction, args)));
        }
    }
}
