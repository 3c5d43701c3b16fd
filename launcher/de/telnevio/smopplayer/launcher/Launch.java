package de.telnevio.smopplayer.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import androidx.media3.session.MediaLibraryService;
import archiveserver.ArchiveServer;
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric (the host's part only): the activity named by -Dactivity
 * (default MainActivity), then the steps of -Dsteps, separated by ';': "tap:TEXT" taps the view
 * showing TEXT, "type:TEXT" types into the focused field, "back" presses back, "wait:MS" lets MS
 * milliseconds pass, "restart" stops the activity and creates it again. After the start and each step it prints the window's visible texts and any
 * activity the app started, and saves the window as target/launch/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private ActivityController<?> controller;

    @Test
    public void run() throws Exception {
        // The host's part: the playback service is bound in-process, and the archive's API is the
        // stand-in server on this machine.
        Application app = RuntimeEnvironment.getApplication();
        PlaybackLibraryService service = Robolectric.setupService(PlaybackLibraryService.class);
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
        controller = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
        Activity activity = (Activity) controller.get();
        report(activity, 0, "start " + type.getSimpleName());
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
            case "wait": {
                // Real time passes along with the main looper's clock, so work on other threads
                // (loads, file access) can land.
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                do {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                } while (System.currentTimeMillis() < end);
                break;
            }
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

    private static void walk(View view, java.util.function.Consumer<View> visit) {
        visit.accept(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), visit);
            }
        }
    }

    private static void report(Activity activity, int n, String step) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== step " + n + ": " + step);
        if (activity.isFinishing()) {
            System.out.println("   (the activity finished)");
        }
        View decor = activity.getWindow().getDecorView();
        walk(decor, view -> {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("   started activity: action=" + started.getAction() + " data=" + started.getDataString()
                    + (started.getComponent() != null ? " component=" + started.getComponent().getClassName() : ""));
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
