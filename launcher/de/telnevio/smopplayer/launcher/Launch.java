/*
 * Drives the app inside one Robolectric test. run() binds the playback service in-process, starts
 * the archive server on this machine and registers the documents and Downloads providers. launch()
 * then opens the chosen activity and hands each step of -Dsteps to perform(). After the start and
 * after every step, report() lets the player settle, and follow() turns the app's startActivity
 * and finish calls into an activity stack. It then prints the window, dialog, controller replies,
 * service values and audio counters, and saves a screenshot. Static fields carry state between the
 * audio listener's thread, the static step helpers and report().
 */
package de.telnevio.smopplayer.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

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
import host.DownloadsMediaProvider;
import host.FolderDocumentsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Item;
import unnamed.NowPlaying;
import unnamed.PlaybackController;
import unnamed.ModulePlayer;
import unnamed.PlaybackFlows;
import unnamed.QueueItem;
import unnamed.ServiceToken;

/**
 * Starts the program under Robolectric (the host's part only): the activity named by -Dactivity
 * (default MainActivity), then the steps of -Dsteps, separated by ';': "tap:TEXT" taps the view
 * showing TEXT (in a shown dialog first, its list items included), "type:TEXT" types into the
 * focused field and "type:FIELD=TEXT" into the field whose hint or text is FIELD, "clear:FIELD" empties
 * that field (or the focused one), "slide:TEXT=P" drags
 * the slider that follows the view showing TEXT to P % of its length, "pick:PATH" answers the open
 * folder picker with the folder PATH of this machine, "back" presses back, "wait:MS" lets MS
 * milliseconds pass (in real time too), "restart" stops the activity and creates it again, "server:stop"
 * stops the archive's server stand-in; as an
 * outside controller (a media browser of another app), "browse:ID" prints the children of a library id,
 * "playid:ID" plays an id, "key:NAME" sends a media button (play, pause, play_pause, next, previous);
 * -Dactivity=none starts no activity. An activity
 * of the app that the app starts is created on top, and a finished one gives way to the one below, as
 * Android does. After the start and each step it prints the window's and a shown dialog's texts, a
 * new toast, any activity the app started, what the media controller is set to play, the files that
 * appeared in Downloads, the playback values the service holds when they change, the player's state,
 * title and position and the audio the app wrote since the step before to the current module's track
 * (bytes and peak level), and saves the window as target/launch/step-N.png. The audio track's device
 * part is HostAudioTrack (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * The activities the host has created, with the top one at the head. push and peek both use
     * the head, so peek() is always the activity that steps act on and that report() shows.
     */
    private final ArrayDeque<ActivityController<?>> stack = new ArrayDeque<>();
    /**
     * Static, so that the audio listener, perform(), settle() and mutedChannels() reach the
     * service and its player without an instance.
     */
    private static PlaybackLibraryService service;
    /**
     * The track that the counters below describe; a write from any other track restarts them at
     * zero.
     */
    private static AudioTrack audioTrack;
    /**
     * Bytes written to the current track since the last report, and the largest absolute sample;
     * report() resets both, and both are guarded by the Launch class lock.
     */
    private static long audioBytes;
    private static int audioPeak;
    /** The folder picker the app started last, answered by a "pick:" step. */
    private static Intent picker;
    /**
     * How many toasts report() has already seen, so that only a new one is printed.
     */
    private static int toasts;
    /**
     * The last title line printed for the media controller; null when nothing is set.
     */
    private static String nowPlaying;
    /**
     * The size of each file under Downloads as last reported; a file prints again only when its
     * size changes.
     */
    private static final Map<Path, Long> downloads = new HashMap<>();
    /**
     * Started in run() and stopped in its finally, or earlier by a server:stop step.
     */
    private static ArchiveServer server;
    /**
     * The service line printed last; it is null at first, so step 0 always prints it.
     */
    private String serviceValues;
    /** The outside controller, connected at its first step, and what its steps print. */
    private static MediaBrowser browser;
    /**
     * Lines from browse, playid and key steps and from the controller's connection; the next
     * report prints and clears them.
     */
    private static final List<String> controllerOutput = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // The host's part: the playback service is bound in-process, and the archive's API is the
        // stand-in server on this machine.
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate, so the settings are loaded and
        // the session is built before any activity exists.
        service = Robolectric.setupService(PlaybackLibraryService.class);
        // Called for every write to any AudioTrack, possibly off the test thread; hence the lock
        // around the shared counters.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // 16-bit little-endian samples.
            int peak = 0;
            // A sample needs a pair of bytes, so an odd trailing byte is skipped.
            for (int i = 0; i + 1 < data.length; i += 2) {
                // The low byte is masked to 0..255, and the cast to short restores the sign.
                // Example: bytes 0x34, 0x12 give 4660, reported as 4660 / 32767 ≈ 0.142. Bytes
                // 0x00, 0x80 give -32768, whose absolute value 32768 prints as 1.000.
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
        // Any bindService for the service's component is answered with the binder this running
        // service returns, so the app's own controllers connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackLibraryService.class),
                service.onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
        // The server is given the folder stubs/server/modules, and its base URL is published as
        // the system property archive.baseUrl before any activity starts.
        server = ArchiveServer.start("127.0.0.1", 0, Paths.get("stubs/server/modules"), 40);
        System.setProperty("archive.baseUrl", server.baseUrl());
        // The system's documents provider (the folders of this machine) and media store (Downloads).
        ProviderInfo documents = new ProviderInfo();
        documents.authority = FolderDocumentsProvider.AUTHORITY;
        documents.name = FolderDocumentsProvider.class.getName();
        documents.packageName = app.getPackageName();
        documents.exported = true;
        // The provider is created with this info and added to the package manager. It is given an
        // intent filter for DocumentsContract.PROVIDER_INTERFACE, so a query for documents
        // providers finds it.
        Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(documents);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(documents);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(app, FolderDocumentsProvider.class),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // Registered under the media store's own authority, so the app's MediaStore calls reach
        // this provider.
        Robolectric.buildContentProvider(DownloadsMediaProvider.class).create(MediaStore.AUTHORITY);
        // The server is stopped even when a step throws, and that step's exception then ends the
        // test.
        try {
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() throws Exception {
        // A name without a dot is taken as a class of the app's base package. "none" creates no
        // activity, so only steps that need no window can run.
        String name = System.getProperty("activity", "MainActivity");
        Class<?> type = null;
        if (!name.equals("none")) {
            try {
                type = Class.forName(name.contains(".") ? name : "de.telnevio.smopplayer." + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("The activity " + name + " is not in the build (see build-excludes.txt)", e);
            }
            // setup() takes the activity through create, start, resume and visible, so it is on
            // screen before step 0 is reported.
            stack.push(Robolectric.buildActivity(type.asSubclass(Activity.class)).setup());
        }
        // Step 0 reports the start, and every non-blank step then takes the next number.
        report(0, "start " + (type != null ? type.getSimpleName() : "with no activity"));
        String steps = System.getProperty("steps", "");
        int n = 1;
        // Blank pieces, such as one after a trailing ';', are skipped without taking a number.
        // Example: "tap:OK;;back;" gives step 1 tap:OK and step 2 back.
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            // restart is handled here rather than in perform() because it changes the stack; it
            // needs an activity on the stack to pop.
            if (step.trim().equals("restart")) {
                // The activity is stopped and destroyed, and a new one of its class is created.
                ActivityController<?> old = stack.pop();
                old.pause().stop().destroy();
                // The new activity is built from its class alone, so it does not get the intent
                // that started the old one.
                stack.push(Robolectric.buildActivity(old.get().getClass()).setup());
            } else {
                // Steps act on the top activity; a window step with no activity fails with a
                // NullPointerException.
                perform(stack.isEmpty() ? null : stack.peek().get(), step.trim());
            }
            report(n++, step.trim());
        }
    }

    /**
     * Splits the step at its first ':', so "type:a:b" types "a:b" and "back" has an empty
     * argument. It then acts on the activity's window, its shown dialog or the outside controller.
     * An unknown verb throws IllegalArgumentException, which ends the run.
     */
    private static void perform(Activity activity, String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap": {
                // Search order: a view in the shown dialog, then an item of the dialog's list
                // matched by its adapter text, then the activity's window.
                Dialog dialog = shownDialog();
                View view = dialog != null ? find(dialog.getWindow().getDecorView(), arg) : null;
                // Reached only when no view in the dialog shows the text, so a view match wins
                // over a list item.
                if (view == null && dialog != null && tapListItem(dialog.getWindow().getDecorView(), arg)) {
                    break;
                }
                if (view == null) {
                    view = find(activity.getWindow().getDecorView(), arg);
                }
                if (view == null) {
                    throw new IllegalArgumentException("No view shows \"" + arg + "\"");
                }
                // A dialog's list item is picked through its list.
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    break;
                }
                // The text usually sits in a plain label. The click goes to the nearest clickable
                // ancestor, or to the window's root view when none is clickable.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "hold": {
                // A long press on the view showing TEXT in the window.
                View view = find(activity.getWindow().getDecorView(), arg);
                // Climbs to the nearest long-clickable ancestor, as tap does for clicks.
                while (view != null && !view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // performLongClick returns false when nothing handled the press, and that counts
                // as no match.
                if (view == null || !view.performLongClick()) {
                    throw new IllegalArgumentException("No view showing \"" + arg + "\" takes a long press");
                }
                break;
            }
            case "type": {
                // "FIELD=TEXT" names the field by its hint or text; else the focused, or first, field.
                int equals = arg.indexOf('=');
                String field = equals < 0 ? null : arg.substring(0, equals);
                Dialog dialog = shownDialog();
                // A dialog's field comes first, and the dialog's own focus decides among its
                // fields.
                EditText edit = dialog != null ? editText(dialog.getWindow().getDecorView(), field, dialog.getCurrentFocus()) : null;
                if (edit == null) {
                    edit = editText(activity.getWindow().getDecorView(), field, activity.getCurrentFocus());
                }
                if (edit == null) {
                    throw new IllegalStateException(field == null ? "No text field has the focus" : "No text field \"" + field + "\"");
                }
                // Appends to what the field already holds; a clear step before it gives a fresh
                // value.
                edit.append(equals < 0 ? arg : arg.substring(equals + 1));
                break;
            }
            case "clear": {
                // As a user selecting a field's text and deleting it: the field whose hint or text is
                // the argument, else the focused, or first, field of the window.
                EditText edit = editText(activity.getWindow().getDecorView(), arg.isEmpty() ? null : arg, activity.getCurrentFocus());
                if (edit == null) {
                    throw new IllegalStateException("No text field \"" + arg + "\"");
                }
                // Clearing the Editable in place keeps the same field, and its text watchers see
                // the change.
                edit.getText().clear();
                break;
            }
            case "slide": {
                // The last '=' splits, so the label itself may contain '='. The argument must have
                // one, or the substrings below throw.
                int equals = arg.lastIndexOf('=');
                View label = find(activity.getWindow().getDecorView(), arg.substring(0, equals));
                SeekBar bar = label == null ? null : nextSlider(activity.getWindow().getDecorView(), label);
                if (bar == null) {
                    throw new IllegalArgumentException("No slider follows \"" + arg.substring(0, equals) + "\"");
                }
                // A touch at that point of the track, as a finger would give it.
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                        * Float.parseFloat(arg.substring(equals + 1)) / 100.0F;
                // x is measured inside the padding. Example: width 400 px, padding 16 px on each
                // side and P 25 give 16 + 368 × 0.25 = 108 px.
                long now = SystemClock.uptimeMillis();
                // A down and an up at the same time and the same point, halfway down the bar's
                // height; the bar's own touch handling turns that point into progress.
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2.0F, 0);
                    bar.dispatchTouchEvent(event);
                    event.recycle();
                }
                break;
            }
            case "pick": {
                // The host's folder picker: the folder of this machine, as a tree of its documents.
                File folder = new File(arg).getAbsoluteFile();
                // Needs a picker that follow() has recorded from an OPEN_DOCUMENT_TREE intent, and
                // a folder that exists.
                if (picker == null || !folder.isDirectory()) {
                    throw new IllegalStateException(picker == null ? "No folder picker is open" : "No folder " + folder);
                }
                Intent result = new Intent().setData(FolderDocumentsProvider.treeUri(folder)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The result reaches the activity as the answer to the recorded intent, with read,
                // write and persistable grants.
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
                // Cleared so that each picker is answered only once; another pick needs the app to
                // open the picker again.
                picker = null;
                break;
            }
            case "back":
                // A shown dialog takes the back press first.
                if (shownDialog() != null) {
                    shownDialog().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "wait": {
                // Real time passes along with the main looper's clock, so work on other threads
                // (loads, file access) can land.
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                // At least one 10 ms round runs, even for wait:0. The looper clock moves 10 ms per
                // round, but the rounds end by real time, so slow sleeps leave the clock behind
                // MS. Example: wait:500 with 12 ms sleeps runs about 42 rounds and advances the
                // clock about 420 ms.
                do {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                } while (System.currentTimeMillis() < end);
                break;
            }
            case "browse": {
                // The first controller step connects the browser. It asks for page 0 with a size
                // of 100, so at most 100 children are listed.
                LibraryResult<ImmutableList<QueueItem>> children = await(browser().getChildren(arg, 0, 100, null));
                controllerOutput.add("children of " + arg + (children.resultCode == LibraryResult.RESULT_SUCCESS ? ":" : ": error " + children.resultCode));
                // A failed result lists no children, only the line with its error code.
                for (QueueItem child : children.resultCode == LibraryResult.RESULT_SUCCESS ? children.value : List.<QueueItem>of()) {
                    controllerOutput.add("  " + child.mediaMetadata.title + (child.mediaMetadata.subtitle != null ? " (" + child.mediaMetadata.subtitle + ")" : "")
                            + (child.mediaMetadata.isPlayable ? " [playable] " : " [browsable] ") + child.mediaId);
                }
                break;
            }
            case "playid": {
                // The item carries only its id; the service's onSetMediaItems resolves it into a
                // playable queue.
                SessionResult result = await(browser().setMediaItems(List.of(new QueueItem.Builder().setMediaId(arg).build())));
                if (result.resultCode == SessionResult.RESULT_SUCCESS) {
                    // prepare and play are sent only when the items were accepted.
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
                // Only a key-down event is sent, with no key-up.
                RuntimeEnvironment.getApplication().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
                controllerOutput.add("media button " + key + " sent");
                break;
            }
            case "server":
                // "server:stop": the archive's server goes down (no network, or the archive away).
                if (!arg.equals("stop")) {
                    throw new IllegalArgumentException("Unknown step " + step);
                }
                // Later archive requests from the app go unanswered; the finally in run() still
                // calls stop at the end.
                server.stop();
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    /** The outside controller: a media browser bound to the service as another app's would be. */
    private static MediaBrowser browser() throws Exception {
        // Connected lazily, so a run with no controller step never binds a second controller.
        if (browser == null) {
            Application app = RuntimeEnvironment.getApplication();
            // buildAsync completes through the main looper, which await() keeps running.
            browser = await(new MediaBrowser.Builder(app, new ServiceToken(app, new ComponentName(app, PlaybackLibraryService.class))).buildAsync());
            // The root's id and title go into the output of the step that connected.
            QueueItem root = await(browser.getLibraryRoot(null)).value;
            controllerOutput.add("controller connected; library root " + root.mediaId + " (" + root.mediaMetadata.title + ")");
        }
        return browser;
    }

    /** Runs the main looper until the future is done (at most ten seconds). */
    private static <T> T await(ListenableFuture<T> future) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Replies reach the futures through the main looper, which runs here only when it is
        // idled.
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A zero timeout throws TimeoutException when the ten seconds ran out, and
        // ExecutionException when the future failed, ending the run.
        return future.get(0, TimeUnit.MILLISECONDS);
    }

    private static Dialog shownDialog() {
        // Only the latest dialog counts: a dialog still shown beneath a newer one that was
        // dismissed is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the item of a list (not laid out) whose text is the given one, else contains it. */
    private static boolean tapListItem(View root, String text) {
        // Only the first ListView in the walk's order is searched. It is read through its adapter,
        // so its items need no laid-out child views.
        ListView[] lists = new ListView[1];
        walk(root, view -> lists[0] = lists[0] == null && view instanceof ListView ? (ListView) view : lists[0]);
        // Pass 0 wants an equal item and pass 1 one that contains the text. Example: with items
        // "Save" and "Save as", text "Save" picks "Save" and text "as" picks "Save as".
        for (int pass = 0; lists[0] != null && pass < 2; pass++) {
            for (int i = 0; i < lists[0].getCount(); i++) {
                // Items are compared by their toString.
                String item = String.valueOf(lists[0].getItemAtPosition(i));
                if (pass == 0 ? item.equals(text) : item.contains(text)) {
                    // The click has no view. "|| true" reports the item as tapped even when no
                    // listener handled it.
                    return lists[0].performItemClick(null, i, lists[0].getItemIdAtPosition(i)) || true;
                }
            }
        }
        return false;
    }

    /**
     * With a field name, returns the first shown field whose hint or whole text equals it, or null
     * if none does. Without a name, returns the focused field, else the first shown field in the
     * walk's order.
     */
    private static EditText editText(View root, String field, View focus) {
        EditText[] found = new EditText[2];
        walk(root, view -> {
            if (view instanceof EditText && view.isShown()) {
                EditText edit = (EditText) view;
                // found[0] keeps the first match and found[1] the first shown field of any kind.
                boolean named = field == null ? edit == focus
                        : field.equals(String.valueOf(edit.getHint())) || field.equals(edit.getText().toString());
                found[named ? 0 : 1] = found[named ? 0 : 1] == null ? edit : found[named ? 0 : 1];
            }
        });
        // Without a name and a focused field, the first field of the window is meant.
        return found[0] != null ? found[0] : field == null ? found[1] : null;
    }

    /** The shown view whose text is the given one, else the first whose text contains it. */
    private static View find(View root, String text) {
        View[] found = new View[2];
        walk(root, view -> {
            // A view that is not a TextView is matched by its content description, so icon buttons
            // can be found by it too.
            CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            if (shown != null && view.isShown()) {
                // An exact match wins even when an earlier view only contained the text. Example:
                // views "Play all" then "Play" with text "Play" give "Play"; with text "Pla" they
                // give "Play all". An empty text finds the first view with an empty text, else the
                // first view with any text.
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
            // Set once the walk reaches after and stays set. Since the walk is pre-order, the
            // label's own children and every later view count as after it.
            passed[0] |= view == after;
            if (passed[0] && found[0] == null && view instanceof SeekBar && view.isShown()) {
                found[0] = (SeekBar) view;
            }
        });
        return found[0];
    }

    /**
     * Pre-order and depth-first: a parent comes before its children, and the children come in
     * index order. The find helpers rely on this order for their first-match rules.
     */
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
        // Idling first runs posted work, so the startActivity and finish calls it makes are
        // recorded before the loop reads them.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // Drains every recorded intent; an intent for another app is only printed.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("   started activity: action=" + started.getAction() + " data=" + started.getDataString()
                    + (started.getComponent() != null ? " component=" + started.getComponent().getClassName() : ""));
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(started.getAction())) {
                // Kept for the next pick step; a newer picker replaces it.
                picker = started;
            }
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                try {
                    Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!stack.isEmpty()) {
                        // The covered activity is paused and stopped, not destroyed, so it can
                        // come back when the new one finishes.
                        stack.peek().pause().stop();
                    }
                    // Built with the started intent, so its action, data and extras reach the new
                    // activity.
                    stack.push(Robolectric.buildActivity(type, started).setup());
                } catch (ClassNotFoundException e) {
                    // A class left out of the build is printed and skipped, and the stack does not
                    // change.
                    System.out.println("   (not in the build)");
                }
            }
        }
        // Finished activities are removed from the top down. The bottom one stays even when
        // finishing, and report() notes that.
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            // The one below is restarted and resumed, as on returning to it.
            stack.peek().restart().resume();
        }
        // Runs the work that the created or resumed activities posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets real time pass for the player's threads, the main looper running: until a load has ended
     * (at most ten seconds), then a third of a second more.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Only STATE_BUFFERING is waited out; any other state passes at once.
        while (service.player.getPlaybackState() == Player.STATE_BUFFERING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // 33 rounds of 10 ms make the third of a second, longer in practice, since each idle also
        // takes time.
        for (int i = 0; i < 33; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void printTexts(View root, String indent) {
        walk(root, view -> {
            // An EditText is a TextView, so a field's current text prints too; empty texts are
            // skipped.
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            } else if (view.isShown() && view instanceof ListView && ((ListView) view).getChildCount() == 0) {
                for (int i = 0; i < ((ListView) view).getCount(); i++) {
                    System.out.println(indent + ((ListView) view).getItemAtPosition(i));
                }
            }
        });
    }

    /** The channels the decoder of the module playing has muted (1-based), if any. */
    private static String mutedChannels() {
        // null when no module is loaded; the loop then adds nothing and the result is empty.
        ModulePlayer loaded = service.player.player.player;
        StringBuilder muted = new StringBuilder();
        for (int channel = 0; loaded != null && channel < loaded.getChannelCount(); channel++) {
            if (loaded.module.isChannelMuted(channel)) {
                // Channel indexes are 0-based here. Example: channels 0 and 2 muted print ",
                // decoder muted channels 1 3".
                muted.append(muted.length() == 0 ? ", decoder muted channels " : " ").append(channel + 1);
            }
        }
        return muted.toString();
    }

    /**
     * The order matters. settle() comes first so that loads finish, then the header, then
     * follow(), so activities started during the step print under the header and the window shown
     * is the new top.
     */
    private void report(int n, String step) throws Exception {
        settle();
        System.out.println("== step " + n + ": " + step);
        follow();
        Activity activity = stack.isEmpty() ? null : stack.peek().get();
        if (activity != null && activity.isFinishing()) {
            System.out.println("   (the activity finished)");
        }
        View decor = activity != null ? activity.getWindow().getDecorView() : null;
        if (decor != null) {
            printTexts(decor, "   ");
        }
        for (String line : controllerOutput) {
            System.out.println("   " + line);
        }
        controllerOutput.clear();
        // Printed after the window, and drawn again over the screenshot below.
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("   dialog:");
            printTexts(dialog.getWindow().getDecorView(), "     ");
        }
        // Only the latest toast's text is printed, even when several toasts were shown during the
        // step.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        String values = "stereo separation " + service.stereoSeparation + ", buffer " + service.bufferDuration + " ms, interpolation "
                + service.interpolationMode + ", playback mode " + service.playbackMode + ", loop " + service.loopMode + mutedChannels();
        // Printed only when some value has changed since the last report.
        if (!values.equals(serviceValues)) {
            System.out.println("   service: " + values);
            serviceValues = values;
        }
        Application app = RuntimeEnvironment.getApplication();
        // What the media controller is set to play, as the system's media notification shows it.
        Item player = (Item) ((PlaybackController) ((MyApplication) app).playbackController.getValue()).playerState.getValue();
        // No current item means no line, and nowPlaying is reset to null.
        QueueItem item = player != null ? player.getCurrentMediaItem() : null;
        String playing = item == null ? null : item.mediaMetadata.title + " \u2022 " + item.mediaMetadata.subtitle;
        // A line appears only when the item changes. nowPlaying is also updated to null, so the
        // same item set again after none prints anew.
        if (playing != null && !playing.equals(nowPlaying)) {
            System.out.println("   media controller: " + playing + ", " + item.localConfiguration.uri);
        }
        nowPlaying = playing;
        // Paths print relative to the storage root, so a file in Downloads shows with its folder's
        // name in front.
        Path folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toPath();
        Path storage = folder.getParent();
        if (Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.walk(folder)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    long size = Files.size(file);
                    // put returns the previous size, so a new file or a changed size prints;
                    // deleted files are not reported.
                    if (!Long.valueOf(size).equals(downloads.put(file, size))) {
                        System.out.println("   in Downloads: " + storage.relativize(file) + " (" + size + " bytes)");
                    }
                }
            }
        }
        PlaybackController playback = (PlaybackController) ((MyApplication) app).playbackController.getValue();
        // Holds the lock the audio thread uses, so the printed counts and their reset form one
        // step, and the next report covers only later writes.
        synchronized (Launch.class) {
            System.out.println("   player: " + playback.playbackStateFlow.getValue() + ", title " + PlaybackFlows.title.getValue()
                    + ", position " + PlaybackFlows.position.getValue() + " ms"
                    + (NowPlaying.status.getValue() != null ? ", failed: " + NowPlaying.status.getValue() : "")
                    + "; audio written " + audioBytes + " bytes, peak " + String.format(java.util.Locale.ROOT, "%.3f", audioPeak / 32767.0));
            audioBytes = 0;
            audioPeak = 0;
        }
        // Skipped until the window has been laid out with a size.
        if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            // A shown dialog is drawn over the window, in its middle.
            View top = dialog != null ? dialog.getWindow().getDecorView() : null;
            if (top != null && top.getWidth() > 0) {
                // The dialog is centered on the window. Example: a window 400 px wide and a dialog
                // 300 px wide shift it right by 50 px.
                canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            File dir = new File("target/launch");
            dir.mkdirs();
            // Named by the step's number, so step-0.png shows the start.
            File png = new File(dir, "step-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getPath());
        }
    }
}
