package de.telnevio.smopplayer.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.Player;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.SessionResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import archiveserver.ArchiveServer;
import de.telnevio.smopplayer.MyApplication;
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.NowPlaying;
import unnamed.PlaybackController;
import unnamed.PlaybackFlows;
import unnamed.QueueItem;
import unnamed.ServiceToken;

/**
 * Starts the program under Robolectric (the host's part only): the activity named by -Dactivity
 * (default MainActivity), then the steps of -Dsteps, separated by ';': "tap:TEXT" taps the view
 * showing TEXT, "type:TEXT" types into the focused field, "back" presses back, "wait:MS" lets MS
 * milliseconds pass, "restart" stops the activity and creates it again; as an outside controller (a
 * media browser of another app), "browse:ID" prints the children of a library id, "playid:ID" plays an
 * id, "key:NAME" sends a media button (play, pause, play_pause, next, previous). -Dactivity=none starts
 * no activity. After the start and each step it prints the window's visible texts and any
 * activity the app started, the player's state, title and position and the audio the app wrote since
 * the step before to the current module's track (bytes and peak level), and saves the window as
 * target/launch/step-N.png. The
 * audio track's device part is HostAudioTrack (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private ActivityController<?> controller;
    private static PlaybackLibraryService service;
    private static AudioTrack audioTrack;
    private static long audioBytes;
    private static int audioPeak;
    /** The outside controller, connected at its first step, and what its steps print. */
    private static MediaBrowser browser;
    private static final List<String> controllerOutput = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // The host's part: the playback service is bound in-process, and the archive's API is the
        // stand-in server on this machine.
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(PlaybackLibraryService.class);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // 16-bit little-endian samples.
            int peak = 0;
            for (int i = 0; i + 1 < data.length; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
            }
            synchronized (Launch.class) {
                // Each loaded module gets its own track: the counts are the current track's.
                if (track != audioTrack) {
                    audioTrack = track;
                    audioBytes = 0;
                    audioPeak = 0;
                }
                audioBytes += data.length;
                audioPeak = Math.max(audioPeak, peak);
            }
        });
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackLibraryService.class),
                service.onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
        ArchiveServer server = ArchiveServer.start("127.0.0.1", 0, Paths.get("stubs/server/modules"), 40);
        System.setProperty("archive.baseUrl", server.baseUrl());
        try {
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        Class<?> type = null;
        Activity activity = null;
        if (!name.equals("none")) {
            try {
                type = Class.forName(name.contains(".") ? name : "de.telnevio.smopplayer." + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("The activity " + name + " is not in the build (see build-excludes.txt)", e);
            }
            controller = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
            activity = (Activity) controller.get();
        }
        report(activity, 0, "start " + (type != null ? type.getSimpleName() : "with no activity"));
        String steps = System.getProperty("steps", "");
        int n = 1;
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            if (step.trim().equals("restart")) {
                // The activity is stopped and destroyed, and a new one of its class is created.
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
                activity = (Activity) controller.get();
            } else {
                perform(activity, step.trim());
            }
            report(activity, n++, step.trim());
        }
    }

    private static void perform(Activity activity, String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap": {
                View view = find(activity.getWindow().getDecorView(), arg);
                if (view == null) {
                    throw new IllegalArgumentException("No view shows \"" + arg + "\"");
                }
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "type": {
                View focus = activity.getCurrentFocus();
                if (!(focus instanceof EditText)) {
                    throw new IllegalStateException("No text field has the focus");
                }
                ((EditText) focus).append(arg);
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "browse": {
                LibraryResult<ImmutableList<QueueItem>> children = await(browser().getChildren(arg, 0, 100, null));
                controllerOutput.add("children of " + arg + (children.resultCode == LibraryResult.RESULT_SUCCESS ? ":" : ": error " + children.resultCode));
                for (QueueItem child : children.resultCode == LibraryResult.RESULT_SUCCESS ? children.value : List.<QueueItem>of()) {
                    controllerOutput.add("  " + child.mediaMetadata.title + (child.mediaMetadata.subtitle != null ? " (" + child.mediaMetadata.subtitle + ")" : "")
                            + (child.mediaMetadata.isPlayable ? " [playable] " : " [browsable] ") + child.mediaId);
                }
                break;
            }
            case "playid": {
                SessionResult result = await(browser().setMediaItems(List.of(new QueueItem.Builder().setMediaId(arg).build())));
                if (result.resultCode == SessionResult.RESULT_SUCCESS) {
                    browser.prepare();
                    browser.play();
                }
                controllerOutput.add("play " + arg + ": " + (result.resultCode == SessionResult.RESULT_SUCCESS ? "set" : "error " + result.resultCode));
                break;
            }
            case "key": {
                // What the system does with a headset's or a car's media key: the app's media button receiver gets it.
                String key = "KEYCODE_MEDIA_" + arg.toUpperCase(Locale.ROOT);
                int code = KeyEvent.keyCodeFromString(key);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("Unknown media key " + arg);
                }
                RuntimeEnvironment.getApplication().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
                controllerOutput.add("media button " + key + " sent");
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    /** The outside controller: a media browser bound to the service as another app's would be. */
    private static MediaBrowser browser() throws Exception {
        if (browser == null) {
            Application app = RuntimeEnvironment.getApplication();
            browser = await(new MediaBrowser.Builder(app, new ServiceToken(app, new ComponentName(app, PlaybackLibraryService.class))).buildAsync());
            QueueItem root = await(browser.getLibraryRoot(null)).value;
            controllerOutput.add("controller connected; library root " + root.mediaId + " (" + root.mediaMetadata.title + ")");
        }
        return browser;
    }

    /** Runs the main looper until the future is done (at most ten seconds). */
    private static <T> T await(ListenableFuture<T> future) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return future.get(0, TimeUnit.MILLISECONDS);
    }

    /** The shown view whose text is the given one, else the first whose text contains it. */
    private static View find(View root, String text) {
        View[] found = new View[2];
        walk(root, view -> {
            CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            if (shown != null && view.isShown()) {
                if (found[0] == null && shown.toString().equals(text)) {
                    found[0] = view;
                } else if (found[1] == null && shown.toString().contains(text)) {
                    found[1] = view;
                }
            }
        });
        return found[0] != null ? found[0] : found[1];
    }

    private static void walk(View view, java.util.function.Consumer<View> visit) {
        visit.accept(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), visit);
            }
        }
    }

    /**
     * Lets real time pass for the player's threads, the main looper running: until a load has ended
     * (at most ten seconds), then a third of a second more.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (service.player.getPlaybackState() == Player.STATE_BUFFERING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 33; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void report(Activity activity, int n, String step) throws Exception {
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== step " + n + ": " + step);
        if (activity != null && activity.isFinishing()) {
            System.out.println("   (the activity finished)");
        }
        View decor = activity != null ? activity.getWindow().getDecorView() : null;
        if (decor != null) {
            walk(decor, view -> {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    System.out.println("   " + ((TextView) view).getText());
                }
            });
        }
        for (String line : controllerOutput) {
            System.out.println("   " + line);
        }
        controllerOutput.clear();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("   started activity: action=" + started.getAction() + " data=" + started.getDataString()
                    + (started.getComponent() != null ? " component=" + started.getComponent().getClassName() : ""));
        }
        PlaybackController playback = (PlaybackController) ((MyApplication) app).primaryComponent.getValue();
        synchronized (Launch.class) {
            System.out.println("   player: " + playback.playbackStateFlow.getValue() + ", title " + PlaybackFlows.title.getValue()
                    + ", position " + PlaybackFlows.position.getValue() + " ms"
                    + (NowPlaying.status.getValue() != null ? ", failed: " + NowPlaying.status.getValue() : "")
                    + "; audio written " + audioBytes + " bytes, peak " + String.format(java.util.Locale.ROOT, "%.3f", audioPeak / 32767.0));
            audioBytes = 0;
            audioPeak = 0;
        }
        if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File dir = new File("target/launch");
            dir.mkdirs();
            File png = new File(dir, "step-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getPath());
        }
    }
}
