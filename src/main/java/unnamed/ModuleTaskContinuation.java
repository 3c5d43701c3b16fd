/*
 * Runs one of four coroutine bodies chosen by kind. Kind 0 launches two undispatched child
 * coroutines in the scope. Kind 1 queues a module download with the system DownloadManager. Kind 2
 * empties four LruCaches. Kind 3 stops playback and loads a module into a new player attached to a
 * PlayerController. invoke always goes through create, which copies the fields into a fresh
 * instance, and then runs invokeSuspend on that instance. Kinds 1 and 3 return errors as a boxed
 * Result instead of throwing them.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Environment;
import android.util.LruCache;

import de.telnevio.smopplayer.nativelib.HvlWrapper;
import de.telnevio.smopplayer.nativelib.LibOpenMptWrapper;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class ModuleTaskContinuation extends SuspendTask
    implements Function2<Object, Object, Object> {
  // Selects which of the merged coroutine bodies runs.
  public final int kind;
  /**
   * Kinds 0, 1 and 3 store the scope passed to create here. Kind 2 stores its first cache here
   * instead.
   */
  public Object receiver;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Constructor for kind 2 only. Its four caches fill receiver, first, second and third in that
   * order.
   */
  public ModuleTaskContinuation(LruCache cache, LruCache cache1, LruCache cache2, LruCache cache3, TaskContinuation continuation) {
    super(2, continuation);
    this.kind = 2;
    this.receiver = cache;
    this.first = cache1;
    this.second = cache2;
    this.third = cache3;
  }

  /**
   * Constructor for kinds 0, 1 and 3. receiver stays null until create stores the scope in it.
   */
  public ModuleTaskContinuation(Object first, Object second, Object third, TaskContinuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke(Object scopeArg, Object continuationArg) {
    Unit unit = Unit.INSTANCE;
    TaskScope scope = (TaskScope) scopeArg;
    TaskContinuation continuation = (TaskContinuation) continuationArg;
    // Kinds 0 and 2 drop the body's return value and give back Unit. Kinds 1 and 3 hand back the
    // boxed Result that the body returns.
    switch (this.kind) {
      case 0:
        ((ModuleTaskContinuation) this.create(continuation, scope)).invokeSuspend(unit);
        return unit;
      case 1:
        return ((ModuleTaskContinuation) this.create(continuation, scope)).invokeSuspend(unit);
      case 2:
        ((ModuleTaskContinuation) this.create(continuation, scope)).invokeSuspend(unit);
        return unit;
      default:
        return ((ModuleTaskContinuation) this.create(continuation, scope)).invokeSuspend(unit);
    }
  }

  @Override
  public final TaskContinuation create(TaskContinuation continuation, Object value) {
    // Field types by kind: 0 holds lg2, va3 and ec3; 1 holds a FileSource, a name and a url; 3
    // holds a PlayerController, a file name and a module path. The casts fail if a constructor
    // received other types.
    switch (this.kind) {
      case 0: {
        ModuleTaskContinuation task = new ModuleTaskContinuation((lg2) this.first, (va3) this.second, (ec3) this.third, continuation, 0);
        task.receiver = value;
        return task;
      }
      case 1: {
        ModuleTaskContinuation task = new ModuleTaskContinuation((FileSource) this.first, (String) this.second, (String) this.third, continuation, 1);
        task.receiver = value;
        return task;
      }
      case 2:
        // Kind 2 passes receiver on as the first cache, so the scope value is not kept.
        return new ModuleTaskContinuation((LruCache) this.receiver, (LruCache) this.first, (LruCache) this.second, (LruCache) this.third, continuation);
      default: {
        ModuleTaskContinuation task = new ModuleTaskContinuation((PlayerController) this.first, (String) this.second, (String) this.third, continuation, 3);
        task.receiver = value;
        return task;
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object input) {
    Object outcome = Unit.INSTANCE;
    switch (this.kind) {
      case 0: {
        // Rethrows when the input is a failed Result; invoke passes Unit, so this branch
        // continues.
        ResultKt.throwOnFailure(input);
        TaskScope scope = (TaskScope) this.receiver;
        lg2 host = (lg2) this.first;
        ga0 job = new ga0(host, (va3) this.second, null, 0);
        // UNDISPATCHED runs each child on the current thread until it first suspends. The ga0 body
        // therefore starts before the l body is even launched.
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        jb1.launch(scope, null, start, job, 1);
        jb1.launch(scope, null, start, new l(host, (ec3) this.third, null, 15), 1);
        return outcome;
      }
      case 1: {
        TaskScope scope = (TaskScope) this.receiver;
        ResultKt.throwOnFailure(input);
        FileSource fileSource = (FileSource) this.first;
        String name = (String) this.second;
        String url = (String) this.third;
        // Any failure, including a missing download service, is caught and returned as a Failure
        // inside a kotlin.Result rather than thrown; success wraps unit.
        try {
          // The same display name is used as the notification title and as the file name inside a
          // fixed subfolder of the public Downloads directory.
          String fileName = FileSource.displayNameFor(fileSource, name);
          // Visibility 1 keeps the notification visible after the download completes. The request
          // may also use metered and roaming networks.
          DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(fileName)
              .setDescription("Downloading module").setNotificationVisibility(1)
              .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Amiga Mod Guru/".concat(fileName))
              .setMimeType("application/octet-stream")
              .setAllowedOverMetered(true)
              .setAllowedOverRoaming(true);
          Object service = fileSource.context.getSystemService("download");
          ((DownloadManager) service).enqueue(request);
        } catch (Throwable e) {
          outcome = new Failure(e);
        }
        return Result2.box(outcome);
      }
      case 2:
        ResultKt.throwOnFailure(input);
        ((LruCache) this.receiver).evictAll();
        ((LruCache) this.first).evictAll();
        ((LruCache) this.second).evictAll();
        ((LruCache) this.third).evictAll();
        return outcome;
      default: {
        TaskScope scope = (TaskScope) this.receiver;
        ResultKt.throwOnFailure(input);
        PlayerController playerController = (PlayerController) this.first;
        StateHolder playModeFlow = playerController.playModeFlow;
        String fileName = (String) this.second;
        String modulePath = (String) this.third;
        try {
          // Playback is stopped before anything new is built, so a failed load still leaves the
          // earlier module stopped.
          playerController.stop(false);
          // Stream type 3 is the music stream, so decoding runs at the device's native output rate
          // for that stream.
          int sampleRate = AudioTrack.getNativeOutputSampleRate(3);
          OutputFormat format = new OutputFormat(sampleRate);
          ChipPlayer chipPlayer;
          // The backend is chosen by file name: HVL names go to HvlWrapper, an extension equal to
          // "sunvox" goes to SunVoxPlayer, and every other name goes to LibOpenMptWrapper.
          if (FileTypes.isHvl(fileName)) {
            chipPlayer = new HvlWrapper(sampleRate);
          } else if (FileTypes.extension(fileName).equals("sunvox")) {
            chipPlayer = new SunVoxPlayer(sampleRate);
          } else {
            chipPlayer = new LibOpenMptWrapper(sampleRate);
          }
          ModulePlayer player = new ModulePlayer(format, chipPlayer);
          player.load(modulePath);
          // A zero handle after load counts as a failed load. The native player and the wrapper
          // are released and PlaybackLock is cleared before the throw, which the catch turns into
          // the returned Failure.
          if (chipPlayer.getHandle() == 0L) {
            chipPlayer.unload();
            player.release();
            PlaybackLock.setHeld(false);
            throw new IllegalStateException("Module could not be loaded");
          }
          // Repeat mode and render parameter come from the controller's settings and are applied
          // before the listener and the output are attached.
          chipPlayer.setRepeat(playerController.settings.repeatMode);
          chipPlayer.setRenderParam(playerController.settings.stereoSeparation);
          player.listener = new PlayerListener(7, playerController);
          Context context = playerController.context;
          int outputDevice = playerController.settings.outputDevice;
          AudioOutput output = UiHelpers.createAudioOutput(player, format, context, new Integer(outputDevice));
          player.output = output;
          float gain = playerController.settings.volume;
          output.track.setVolume(gain);
          // From this point on the new player and output are stored on the controller. A later
          // throw leaves them there, because the catch only converts the error.
          playerController.player = player;
          playerController.output = output;
          PlaybackMode playMode = (PlaybackMode) playModeFlow.getValue();
          playModeFlow.updateState(null, playMode);
          playerController.refresh();
          playerController.outputState.volume = playerController.settings.volume;
          StateHolder songHeaderFlow = playerController.songHeaderFlow;
          SongHeader songHeader = player.songHeader;
          if (songHeader == null) {
            // A header that was never set throws UninitializedPropertyAccessException, which also
            // ends up as a Failure.
            Intrinsics.throwUninitializedPropertyAccessException("m_SongHeader");
            throw new NullPointerException();
          }
          songHeaderFlow.updateState(null, songHeader);
          // The controller is notified and loadedSignal is set before the state turns PAUSED, so a
          // newly loaded module starts paused.
          PlayerController.onModuleLoaded(playerController);
          playerController.loadedSignal.setState(null);
          StateHolder playStateFlow = playerController.playStateFlow;
          playStateFlow.updateState(null, PlayState.PAUSED);
        } catch (Throwable e) {
          outcome = new Failure(e);
        }
        return Result2.box(outcome);
      }
    }
  }
}
