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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;

import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.NowPlaying;
import unnamed.PlaybackController;
import unnamed.ModulePlayer;
import unnamed.PlaybackFlows;

/**
 * Starts the program under Robolectric (the host's part only): the activity named by -Dactivity
 * (default MainActivity), then the steps of -Dsteps, separated by ';': "tap:TEXT" taps the view
 * showing TEXT, "type:TEXT" types into the focused field, "slide:TEXT=P" drags the slider that follows
 * the view showing TEXT to P % of its length, "back" presses back, "wait:MS" lets MS milliseconds
 * pass, "restart" stops the activity and creates it again. An activity of the app that the app starts
 * is created on top, and a finished one gives way to the one below, as Android does. After the start
 * and each step it prints the window's visible texts, any activity the app started and the playback
 * values the service holds when they change, the player's state, title and position and the audio the
 * app wrote since the step before to the current module's track (bytes and peak level), and saves the
 * window as target/launch/step-N.png. The audio track's device part is HostAudioTrack
 * (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private final ArrayDeque<ActivityController<?>> stack = new ArrayDeque<>();
    private static PlaybackLibraryService service;
    private static AudioTrack audioTrack;
    private static long audioBytes;
    private static int audioPeak;
    private String serviceValues;
    private android.widget.Toast lastToast;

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
        Class<?> type;
        try {
            type = Class.forName(name.contains(".") ? name : "de.telnevio.smopplayer." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The activity " + name + " is not in the build (see build-excludes.txt)", e);
        }
        stack.push(Robolectric.buildActivity(type.asSubclass(Activity.class)).setup());
        report(0, "start " + type.getSimpleName());
        String steps = System.getProperty("steps", "");
        int n = 1;
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            if (step.trim().equals("restart")) {
                // The activity is stopped and destroyed, and a new one of its class is created.
                ActivityController<?> old = stack.pop();
                old.pause().stop().destroy();
                stack.push(Robolectric.buildActivity(old.get().getClass()).setup());
            } else {
                perform(stack.peek().get(), step.trim());
            }
            report(n++, step.trim());
        }
    }

    private static void perform(Activity activity, String step) {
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
            case "slide": {
                int equals = arg.lastIndexOf('=');
                View label = find(activity.getWindow().getDecorView(), arg.substring(0, equals));
                SeekBar bar = label == null ? null : nextSlider(activity.getWindow().getDecorView(), label);
                if (bar == null) {
                    throw new IllegalArgumentException("No slider follows \"" + arg.substring(0, equals) + "\"");
                }
                // A touch at that point of the track, as a finger would give it.
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                        * Float.parseFloat(arg.substring(equals + 1)) / 100.0F;
                long now = SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2.0F, 0);
                    bar.dispatchTouchEvent(event);
                    event.recycle();
                }
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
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

    /** The first slider that comes after the given view in the window. */
    private static SeekBar nextSlider(View root, View after) {
        SeekBar[] found = new SeekBar[1];
        boolean[] passed = new boolean[1];
        walk(root, view -> {
            passed[0] |= view == after;
            if (passed[0] && found[0] == null && view instanceof SeekBar && view.isShown()) {
                found[0] = (SeekBar) view;
            }
        });
        return found[0];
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
     * The host's part of startActivity and finish: an activity of the app that was started is created
     * on top of the one that started it; a finished one is destroyed and the one below comes back.
     */
    private void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("   started activity: action=" + started.getAction() + " data=" + started.getDataString()
                    + (started.getComponent() != null ? " component=" + started.getComponent().getClassName() : ""));
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                try {
                    Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.peek().pause().stop();
                    stack.push(Robolectric.buildActivity(type, started).setup());
                } catch (ClassNotFoundException e) {
                    System.out.println("   (not in the build)");
                }
            }
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The channels the decoder of the module playing has muted (1-based), if any. */
    private static String mutedChannels() {
        ModulePlayer loaded = service.player.player.player;
        StringBuilder muted = new StringBuilder();
        for (int channel = 0; loaded != null && channel < loaded.getChannelCount(); channel++) {
            if (loaded.module.isChannelMuted(channel)) {
                muted.append(muted.length() == 0 ? ", decoder muted channels " : " ").append(channel + 1);
            }
        }
        return muted.toString();
    }

    private void report(int n, String step) throws Exception {
        settle();
        System.out.println("== step " + n + ": " + step);
        follow();
        Activity activity = stack.peek().get();
        if (activity.isFinishing()) {
            System.out.println("   (the activity finished)");
        }
        View decor = activity.getWindow().getDecorView();
        walk(decor, view -> {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
        });
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        String values = "stereo separation " + service.stereoSeparation + ", buffer " + service.bufferDuration + " ms, interpolation "
                + service.interpolationMode + ", playback mode " + service.playbackMode + ", loop " + service.loopMode + mutedChannels();
        if (!values.equals(serviceValues)) {
            System.out.println("   service: " + values);
            serviceValues = values;
        }
        PlaybackController playback = (PlaybackController) ((MyApplication) RuntimeEnvironment.getApplication()).primaryComponent.getValue();
        synchronized (Launch.class) {
            System.out.println("   player: " + playback.playbackStateFlow.getValue() + ", title " + PlaybackFlows.title.getValue()
                    + ", position " + PlaybackFlows.position.getValue() + " ms"
                    + (NowPlaying.status.getValue() != null ? ", failed: " + NowPlaying.status.getValue() : "")
                    + "; audio written " + audioBytes + " bytes, peak " + String.format(java.util.Locale.ROOT, "%.3f", audioPeak / 32767.0));
            audioBytes = 0;
            audioPeak = 0;
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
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
