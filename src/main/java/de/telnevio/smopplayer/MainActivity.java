/*
 * Hosts the media browser. The constructor registers activity-result launchers before the
 * lifecycle starts. onCreate applies edge-to-edge bar styling, builds the startup, settings and
 * browser view models, registers browser sources once per process, sets the content and restores
 * the browser's back stack. The stack is kept as the "browser_stack" string in the private
 * "browser_state" preferences: onStop encodes each entry as one line, and onCreate parses those
 * lines back into BackStackEntry objects. The encoder and the parser must agree on tags, field
 * order and separators, so changing one needs the matching change in the other.
 */
package de.telnevio.smopplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import unnamed.SourceKind;
import unnamed.Api28Styler;
import unnamed.Api29Styler;
import unnamed.Api30Styler;
import unnamed.Api35Styler;
import unnamed.ArchiveSourceConfig;
import unnamed.ArchiveType;
import unnamed.BackStackEntry;
import unnamed.BarStyle;
import unnamed.BrowserContentProvider;
import unnamed.BrowserSourceRegistry;
import unnamed.CancellableJob;
import unnamed.CloseableRegistry;
import unnamed.CollectionHelper;
import unnamed.CollectionUtils;
import unnamed.ColorSupplier;
import unnamed.ComponentActivity;
import unnamed.ContentSetter;
import unnamed.ContextHolder;
import unnamed.ContextListener;
import unnamed.CoroutineCallback;
import unnamed.DemoLocation;
import unnamed.DemoMediaSource;
import unnamed.DirectoryLocation;
import unnamed.EdgeToEdgeStyler;
import unnamed.ErrorUtil;
import kotlin.Result.Failure;
import kotlinx.coroutines.Job;
import unnamed.FileSource;
import unnamed.JobHolder;
import unnamed.ComposableLambdaImpl;
import unnamed.LibrarySourceProvider;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.LoaderHolder;
import unnamed.LocalMediaSource;
import unnamed.MediaLocation;
import unnamed.MediaWrapper;
import unnamed.ModArchiveSource;
import unnamed.ModelFactory;
import unnamed.ModuleSource;
import unnamed.ObjectUtils;
import unnamed.SearchLocation;
import unnamed.PlaybackController;
import unnamed.PlayerSettings;
import unnamed.PlaylistLocation;
import unnamed.EntryStack;
import unnamed.Reflection;
import unnamed.RestoreJob;
import unnamed.ResultContract;
import unnamed.ResultLauncherRecord;
import unnamed.ResultLifecycleObserver;
import unnamed.ResultRegistry;
import unnamed.RootLocation;
import unnamed.SchedulerHolder;
import unnamed.ScopeHolder;
import unnamed.ScopeLauncher;
import unnamed.SearchKind;
import unnamed.SearchViewModel;
import unnamed.SearchViewModelFactory;
import unnamed.SettingsFactory;
import unnamed.SettingsScreenModel;
import unnamed.StartupViewModel;
import unnamed.StateFlows;
import unnamed.StateProvider;
import unnamed.StatusBarOverlayView;
import unnamed.StringPrefixes;
import unnamed.StringUtil;
import unnamed.StyleDefaults;
import unnamed.StyleRunnable;
import unnamed.SubsongLocation;
import unnamed.TrackRef;
import unnamed.TypedHolder;
import unnamed.UiHelpers;
import unnamed.ViewHolderState;
import unnamed.ViewModelStoreProvider;
import unnamed.ZipQuery;

public final class MainActivity extends ComponentActivity {
    public static final int UNSET = 0;
    /**
     * All four model fields are assigned only in onCreate and stay null until then;
     * browserStateStorage is what onStop reads.
     */
    public StartupViewModel startupViewModel;
    public SettingsScreenModel settingsViewModel;
    public SearchViewModel browserViewModel;
    public ViewHolderState browserStateStorage;

    /**
     * Runs before any lifecycle event, which the launcher registration below depends on. It
     * registers the appcompat saved-state provider and a context listener, then does by hand the
     * same steps that registerForActivityResult does for the first launcher.
     */
    public MainActivity() {
        ((TypedHolder) this.savedStateController.registry).registerSavedStateProvider("androidx:appcompat", new StateProvider(this));
        addContextListener(new ContextListener(this));
        final var contract = new ResultContract(0);
        final var callback = new LoaderHolder(8, this);
        final var registry = this.resultRegistry;
        // Each registration takes the next counter value, so launcher keys follow registration
        // order; results are matched to callbacks by key, so that order has to stay the same for
        // each creation of the activity.
        String key = "activity_rq#" + requestCounter.getAndIncrement();
        LinkedHashMap records = registry.lifecycleContainers;
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        LifecycleState lifecycleState = lifecycleRegistry.state;
        // Registration is refused with IllegalStateException once the lifecycle has reached
        // STARTED or later, so this must stay in the constructor or another point before start.
        if (lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycleState + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // An existing record for the key is reused, and otherwise a new one is bound to this
        // activity's lifecycle. The observer is added to both the lifecycle and the record's list
        // before the record is stored under the key.
        ResultLauncherRecord record = (ResultLauncherRecord) records.get(key);
        if (record == null) {
            record = new ResultLauncherRecord(lifecycleRegistry);
        }
        var observer = new ResultLifecycleObserver(registry, key, callback, contract);
        record.lifecycle.addObserver(observer);
        record.observers.add(observer);
        records.put(key, record);
        // The second folder picker ("activity_rq#1"): the folder an online module is downloaded to.
        registerForActivityResult(new ResultContract(0), new LoaderHolder(9, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The status and navigation bar styles are handed to the StyleRunnable below, which
        // applies them through the chosen styler.
        ColorSupplier statusColor = new ColorSupplier(16);
        BarStyle statusStyle = new BarStyle(0, 0, 2, statusColor);
        ColorSupplier navigationColor = new ColorSupplier(17);
        BarStyle navigationStyle = new BarStyle(StyleDefaults.lightScrim, StyleDefaults.darkScrim, 0, navigationColor);
        View view = getWindow().getDecorView();
        // The styler is picked once by SDK level, checking the newest level first (35, 30, 29, 28,
        // then the base class), and is cached in the static StyleDefaults.styler so later
        // activities in the process reuse it. Example: on API 31 the 35 check fails and
        // Api30Styler is chosen.
        EdgeToEdgeStyler styler = StyleDefaults.styler;
        if (styler == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                styler = new Api35Styler();
            } else if (sdk >= 30) {
                styler = new Api30Styler();
            } else if (sdk >= 29) {
                styler = new Api29Styler();
            } else if (sdk >= 28) {
                styler = new Api28Styler();
            } else {
                styler = new EdgeToEdgeStyler();
            }
            StyleDefaults.styler = styler;
        }
        // beforeAction bundles the styler, both bar styles, this activity and the decor view. It
        // is given to the marker view and is also run once directly below.
        StyleRunnable beforeAction = new StyleRunnable(styler, statusStyle, navigationStyle, this, view, 2);
        // Adds a hidden marker view to the decor view unless one is already there
        ViewGroup group = (ViewGroup) view;
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View marker = new StatusBarOverlayView(beforeAction, context);
                marker.setTag(styler);
                // GONE, so the marker takes no layout space; it also never draws.
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                group.addView(marker);
                break;
            }
            View child = group.getChildAt(index);
            // getChildAt gives null for an index outside the child range, and that case is turned
            // into IndexOutOfBoundsException.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // Any child tagged with an EdgeToEdgeStyler counts as the marker, and the tag set when
            // a marker is added is what makes this match. Re-running onCreate on the same decor
            // view therefore finds the existing marker and adds no second one.
            if (child.getTag() instanceof EdgeToEdgeStyler) {
                break;
            }
            index++;
        }
        // Applies the bar styles now, whether the marker was just added or was found.
        beforeAction.run();

        Window window = this.getWindow();
        // Cutout handling is applied to the same window before super.onCreate, together with the
        // bar styling above.
        styler.adjustCutout(window);
        super.onCreate(savedInstanceState);

        Application app = this.getApplication();
        MyApplication application = (MyApplication) app;
        final var settingsLazy = application.playerSettings;
        // The startup model uses the activity's default factory and extras. Its key follows
        // ViewModelProvider's default-key format, so get returns the instance already held in this
        // activity's store when there is one.
        var startupProvider = new ViewModelStoreProvider(viewModelStore(), (ModelFactory) this.defaultFactory.getValue(), defaultExtras());
        final var startupClass = Reflection.classOf(StartupViewModel.class);
        var startupKey = startupClass.qualifiedName();
        // qualifiedName is null for local and anonymous classes. Each nested null check ends in
        // the illegal-argument error further down, and each successful branch returns before
        // reaching it.
        if (startupKey != null) {
            this.startupViewModel = (StartupViewModel) startupProvider.get(startupClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(startupKey));

            // PlayerSettings comes from the application's lazy holder, and SettingsFactory builds
            // the settings model from it.
            final var playerSettings = (PlayerSettings) settingsLazy.getValue();
            final var settingsProvider = new ViewModelStoreProvider(this.viewModelStore(), new SettingsFactory(playerSettings), this.defaultExtras());
            final var settingsClass = Reflection.classOf(SettingsScreenModel.class);
            final var settingsKey = settingsClass.qualifiedName();

            if (settingsKey != null) {
                this.settingsViewModel = (SettingsScreenModel) settingsProvider.get(settingsClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(settingsKey));

                // folderSource and playlistStore are shared by the browser source registry and the
                // search view model factory.
                final var folderSource = new FileSource(Objects.requireNonNull(getApplicationContext()), 2);
                final var playlistStore = new ContextHolder(this, 18);
                // secondarySource and primarySource are separate FileSource instances built the
                // same way; the search factory receives them in different parameter slots.
                final var secondarySource = new FileSource(Objects.requireNonNull(getApplicationContext()), (byte) 0);
                final var primarySource = new FileSource(Objects.requireNonNull(getApplicationContext()), (byte) 0);
                // archives and holderState go only to the search factory, while the source
                // registry below builds its own pair from the application context.
                final var archives = new TypedHolder(getApplicationContext(), 3);
                final var holderState = new ViewHolderState(26, Objects.requireNonNull(getApplicationContext()), archives, false);
                // The playback controller is read from the application's lazy holder and wrapped
                // for the search factory.
                final var controller = (PlaybackController) application.playbackController.getValue();
                final var controllerHolder = new TypedHolder(controller);
                // The engine is created from config's engine settings and wrapped together with
                // config as the client. The cast assumes the client's Job is a CancellableJob, and
                // the CoroutineCallback holding the engine runs when that Job completes.
                final var config = new JobHolder();
                final var engine = SchedulerHolder.Companion.create(config.engineConfig);
                final var client = new ScopeHolder(engine, config);
                final var job = client.coroutineContext.get(Job.Key);
                ((CancellableJob) job).onCompletion(new CoroutineCallback(15, engine));
                Context sourceContext = getApplicationContext();
                // clientWrapper and archiveConfig are used only by ModArchiveSource, so they
                // matter only on a pass that registers the sources.
                final var clientWrapper = new MediaWrapper(14, client);
                final var archiveConfig = new ArchiveSourceConfig(0);
                // Browser sources are registered only once per process
                if (!StateFlows.sourcesRegistered) {
                    // Any leftovers are cleared from the static registry first, so after the flag
                    // is set it holds exactly the seven sources registered here, in this order.
                    BrowserSourceRegistry.sources.clear();
                    // sourceContext is narrowed to the application context for every registered
                    // source, and also for the registry's own archive holder and holder state.
                    sourceContext = sourceContext.getApplicationContext();
                    final var sourceArchives = new TypedHolder(sourceContext, 3);
                    final var sourceHolderState = new ViewHolderState(26, sourceContext, sourceArchives, false);
                    BrowserSourceRegistry.register(new LocalMediaSource(sourceContext));
                    BrowserSourceRegistry.register(new DemoMediaSource(sourceContext));
                    BrowserSourceRegistry.register(new LibrarySourceProvider(sourceContext, folderSource));
                    BrowserSourceRegistry.register(new LibrarySourceProvider(sourceContext, sourceArchives));
                    BrowserSourceRegistry.register(new ModuleSource(sourceHolderState));
                    BrowserSourceRegistry.register(new ModArchiveSource(sourceContext, clientWrapper, archiveConfig));
                    BrowserSourceRegistry.register(new LibrarySourceProvider(sourceContext, playlistStore));
                    // The flag is set only after every register call. If registration throws, the
                    // flag stays false and the next onCreate clears the registry and registers
                    // again.
                    StateFlows.sourcesRegistered = true;
                }
                final var applicationContext = getApplicationContext();

                // Settings are read from the same lazy holder as for the settings model and passed
                // to the browser factory with the sources, controller and stores built above.
                final var settings = (PlayerSettings) settingsLazy.getValue();
                final var browserFactory = new SearchViewModelFactory(applicationContext, settings, primarySource, folderSource, secondarySource, controllerHolder, playlistStore, holderState);
                final var browserProvider = new ViewModelStoreProvider(viewModelStore(), browserFactory, defaultExtras());
                final var browseVmRef = Reflection.classOf(SearchViewModel.class);
                String browseVmKey = browseVmRef.qualifiedName();

                if (browseVmKey != null) {
                    this.browserViewModel = (SearchViewModel) browserProvider.get(browseVmRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(browseVmKey));
                    // Pairs this activity (host) with the browser model (target); both the restore
                    // below and onStop reach the preferences and back stack through it.
                    this.browserStateStorage = new ViewHolderState(5, this, this.browserViewModel, false);
                    // The browser content is set first; the stack restore that follows still runs
                    // inside this onCreate.
                    ContentSetter.setContent(this, new ComposableLambdaImpl(new BrowserContentProvider(this, 0), true, -1526863832));
                    final var storage = this.browserStateStorage;
                    // It was assigned just above, so this check only guards against an
                    // uninitialized property, which ends in throwUninitialized.
                    if (storage == null) {
                        ObjectUtils.throwUninitialized("browserStateStorage");
                        throw null;
                    }
                    final var activity = (MainActivity) storage.host;
                    SearchViewModel browser = (SearchViewModel) storage.target;
                    EntryStack stack = browser.getPlaylistQueue();
                    // The saved stack is one string: entries are separated by newlines, an entry's
                    // fields by a double section sign, and a location's own parts by "||". A
                    // missing or blank value counts as no saved stack and goes to ensureHomeEntry.
                    SharedPreferences preferences = activity.getSharedPreferences("browser_state", Context.MODE_PRIVATE);
                    final var storedStack = preferences.getString("browser_stack", null);
                    if (storedStack != null && !StringUtil.isBlank(storedStack)) {
                        List parts = StringUtil.split(storedStack, new String[]{"\n"}, 0, 6);
                        ArrayList arrayList = new ArrayList<>();
                        Iterator it = parts.iterator();
                        while (it.hasNext()) {
                            // Each row holds id, source key, encoded location, scroll index,
                            // scroll offset and an optional URI-encoded selection key; rows with
                            // fewer than five fields are dropped. Example: "3§§k§§root§§12§§40§§"
                            // gives id 3, key "k", the root location, scroll 12, offset 40, and an
                            // empty selection that becomes null.
                            List fields = StringUtil.split((String) it.next(), new String[]{"\u00a7\u00a7"}, 6, 2);
                            BackStackEntry backStackEntry;
                            if (fields.size() < 5) {
                                backStackEntry = null;
                            } else {
                                // Numbers that fail to parse fall back to 0 instead of dropping
                                // the row, so an id of "x" restores as id 0.
                                Long idValue = StringPrefixes.toLongOrNull((String) fields.get(0));
                                long id = idValue != null ? idValue.longValue() : 0L;
                                String kindName = (String) fields.get(1);
                                String rawLocation = (String) fields.get(2);
                                Integer scrollValue = StringPrefixes.toIntOrNull((String) fields.get(3));
                                int scrollIndex = scrollValue != null ? scrollValue.intValue() : 0;
                                Integer offsetValue = StringPrefixes.toIntOrNull((String) fields.get(4));
                                int scrollOffset = offsetValue != null ? offsetValue.intValue() : 0;
                                // The selection field may be missing; when it is missing, or is
                                // blank after decoding, selectedKey is null.
                                String rawSelected = (String) CollectionUtils.getOrNull(5, fields);
                                String selectedKey;
                                if (rawSelected != null && (selectedKey = Uri.decode(rawSelected)) != null) {
                                    if (StringUtil.isBlank(selectedKey)) {
                                        selectedKey = null;
                                    }
                                } else {
                                    selectedKey = null;
                                }

                                // The first part of the location is its tag and picks the case
                                // below. An unknown tag or too few parts gives a null location,
                                // and the whole row is then dropped.
                                List list = StringUtil.split(rawLocation, new String[]{"||"}, 0, 6);
                                String tag = (String) CollectionUtils.firstOrNull(list);
                                MediaLocation location;
                                if (tag == null) {
                                    location = null;
                                } else {
                                    switch (tag) {
                                        // Subsong rows need all ten parts that onStop writes, in
                                        // this order: tag, title, source, file name, source kind,
                                        // subsong index, track id, archive URI, archive entry and
                                        // archive type.
                                        case "subsongs": {
                                            if (list.size() < 10) {
                                                location = null;
                                                break;
                                            }
                                            Object kindResult;
                                            // valueOf throws on an unknown name. The catch wraps
                                            // that in a Failure, which the next check replaces
                                            // with LOCAL_URI, so an unrecognised kind still
                                            // restores the entry.
                                            try {
                                                kindResult = SourceKind.valueOf((String) list.get(4));
                                            } catch (Throwable th) {
                                                kindResult = new Failure(th);
                                            }
                                            if (kindResult instanceof Failure) {
                                                kindResult = SourceKind.LOCAL_URI;
                                            }
                                            SourceKind sourceKind = (SourceKind) kindResult;
                                            Integer trackNoValue = StringPrefixes.toIntOrNull((String) list.get(5));
                                            // A negative index, including the -1 that onStop
                                            // writes for no subsong, becomes null, and so does a
                                            // non-number.
                                            Integer trackNo = (trackNoValue != null && trackNoValue.intValue() >= 0) ? trackNoValue : null;

                                            String rawArchive = (String) list.get(9);
                                            // A blank archive type means the track is not in an
                                            // archive and leaves archiveType null; only a
                                            // non-blank unknown name falls back to UNKNOWN.
                                            if (StringUtil.isBlank(rawArchive)) {
                                                rawArchive = null;
                                            }
                                            ArchiveType archiveType;
                                            if (rawArchive != null) {
                                                Object typeResult;
                                                try {
                                                    typeResult = ArchiveType.valueOf(rawArchive);
                                                } catch (Throwable th) {
                                                    typeResult = new Failure(th);
                                                }
                                                if (typeResult instanceof Failure) {
                                                    typeResult = ArchiveType.UNKNOWN;
                                                }
                                                archiveType = (ArchiveType) typeResult;
                                            } else {
                                                archiveType = null;
                                            }
                                            // For the required text parts, null decodes become
                                            // empty strings; a blank archive URI or entry becomes
                                            // null.
                                            String source = Uri.decode((String) list.get(2));
                                            if (source == null) {
                                                source = "";
                                            }
                                            String fileName = Uri.decode((String) list.get(3));
                                            if (fileName == null) {
                                                fileName = "";
                                            }
                                            String trackId = Uri.decode((String) list.get(6));
                                            if (trackId == null) {
                                                trackId = "";
                                            }
                                            String rawArchiveUri = Uri.decode((String) list.get(7));
                                            String archiveUri = StringUtil.isBlank(rawArchiveUri) ? null : rawArchiveUri;
                                            String rawArchiveEntry = Uri.decode((String) list.get(8));
                                            String archiveEntry = StringUtil.isBlank(rawArchiveEntry) ? null : rawArchiveEntry;

                                            // The fourth argument is always true for restored
                                            // tracks and is not read from the saved row.
                                            TrackRef trackRef = new TrackRef(source, fileName, sourceKind, true, trackNo, trackId, archiveUri, archiveEntry, archiveType);
                                            String title = Uri.decode((String) list.get(1));
                                            if (title == null) {
                                                title = "";
                                            }
                                            location = new SubsongLocation(trackRef, title);
                                            break;
                                        }
                                        case "directory": {
                                            if (list.size() < 2) {
                                                location = null;
                                                break;
                                            }
                                            String rawUri = Uri.decode((String) list.get(1));
                                            location = new DirectoryLocation(Uri.parse(rawUri));
                                            break;
                                        }
                                        case "archive": {
                                            // Archive rows need tag, archive URI, entry path and
                                            // archive type. An unknown type name becomes UNKNOWN
                                            // instead of dropping the row.
                                            if (list.size() < 4) {
                                                location = null;
                                                break;
                                            }
                                            String rawUri = Uri.decode((String) list.get(1));
                                            Uri zipUri = Uri.parse(rawUri);
                                            String entryPath = Uri.decode((String) list.get(2));
                                            if (entryPath == null) {
                                                entryPath = "";
                                            }
                                            Object typeResult;
                                            try {
                                                typeResult = ArchiveType.valueOf((String) list.get(3));
                                            } catch (Throwable th2) {
                                                typeResult = new Failure(th2);
                                            }
                                            if (typeResult instanceof Failure) {
                                                typeResult = ArchiveType.UNKNOWN;
                                            }
                                            location = new ZipQuery(zipUri, entryPath, (ArchiveType) typeResult);
                                            break;
                                        }
                                        // root and demosongs carry nothing after the tag, matching
                                        // the bare words onStop writes for them, so they need no
                                        // size check.
                                        case "root":
                                            location = RootLocation.INSTANCE;
                                            break;
                                        case "demosongs":
                                            location = DemoLocation.INSTANCE;
                                            break;
                                        case "playlist": {
                                            if (list.size() < 2) {
                                                location = null;
                                                break;
                                            }
                                            // A key that decodes to null becomes an empty playlist
                                            // path.
                                            String rawKey = Uri.decode((String) list.get(1));
                                            if (rawKey == null) {
                                                rawKey = "";
                                            }
                                            location = new PlaylistLocation(rawKey);
                                            break;
                                        }
                                        case "onlinesearch": {
                                            // Search rows need tag, query and search kind; an
                                            // unknown kind falls back to TITLE, the same
                                            // catch-and-replace pattern as above.
                                            if (list.size() < 3) {
                                                location = null;
                                                break;
                                            }
                                            String rawQuery = Uri.decode((String) list.get(1));
                                            if (rawQuery == null) {
                                                rawQuery = "";
                                            }
                                            Object kindResult;
                                            try {
                                                kindResult = SearchKind.valueOf((String) list.get(2));
                                            } catch (Throwable th3) {
                                                kindResult = new Failure(th3);
                                            }
                                            if (kindResult instanceof Failure) {
                                                kindResult = SearchKind.TITLE;
                                            }
                                            location = new SearchLocation(rawQuery, (SearchKind) kindResult);
                                            break;
                                        }
                                        default:
                                            location = null;
                                            break;
                                    }
                                }
                                if (location == null) {
                                    backStackEntry = null;
                                } else {
                                    backStackEntry = new BackStackEntry(id, kindName, location, scrollIndex, scrollOffset, selectedKey, 32);
                                }
                            }
                            // Rows that fail to parse are skipped one at a time, so one bad line
                            // does not discard the others.
                            if (backStackEntry != null) {
                                arrayList.add(backStackEntry);
                            }
                        }

                        // When no row survives, the stored key is removed so the same unreadable
                        // data is not parsed again on the next start, and a home entry is ensured.
                        if (arrayList.isEmpty()) {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("browser_state", Context.MODE_PRIVATE).edit();
                            editor.remove("browser_stack");
                            editor.apply();
                            browser.ensureHomeEntry();
                        } else {
                            if (!arrayList.isEmpty()) {
                                // The parsed list replaces the whole stack at once, in saved
                                // order.
                                stack.replaceAll(arrayList);
                                Iterator entries = arrayList.iterator();
                                // nextId has to be above every restored id, so that new entries
                                // never reuse one. Example: restored ids 3, 7 and 5 give a maximum
                                // of 7 and a nextId of 8.
                                Long maxId;
                                if (!entries.hasNext()) {
                                    maxId = null;
                                } else {
                                    maxId = ((BackStackEntry) entries.next()).id;
                                    while (entries.hasNext()) {
                                        Long entryId = ((BackStackEntry) entries.next()).id;
                                        if (maxId.compareTo(entryId) < 0) {
                                            maxId = entryId;
                                        }
                                    }
                                }
                                browser.nextId = (maxId != null ? maxId.longValue() : 0L) + 1L;
                                browser.pushCurrent();

                                BackStackEntry top = stack.current();
                                if (top != null) {
                                    Object sourceResult;
                                    try {
                                        sourceResult = BrowserSourceRegistry.getSource(top.sourceKey);
                                    } catch (Throwable th5) {
                                        sourceResult = new Failure(th5);
                                    }
                                    // Falls back to a fresh home entry when no source handles the restored kind
                                    if (sourceResult instanceof Failure) {
                                        // The home entry takes the current nextId and advances it;
                                        // with nextId 8, the home entry gets id 8 and nextId
                                        // becomes 9. The replace discards all restored entries.
                                        long homeId = browser.nextId++;
                                        stack.replaceAll(UiHelpers.singleList(new BackStackEntry(homeId, "home", RootLocation.INSTANCE, 0, 0, null, 120)));
                                        browser.pushCurrent();
                                        browser.loadCurrent(true);
                                    } else {
                                        // Otherwise a RestoreJob for the top entry is launched in
                                        // the browser model's scope, so reloading runs
                                        // asynchronously while onCreate goes on.
                                        ScopeLauncher.launch(ScopeLauncher.scopeOf(browser), null, null, new RestoreJob(browser, top, null, 0), 3);
                                    }
                                }
                            }

                            // If the stack still has no current entry, the saved data is cleared
                            // and a home entry is ensured, the same result as an empty parse.
                            if (stack.current() == null) {
                                SharedPreferences.Editor editor = activity.getSharedPreferences("browser_state", Context.MODE_PRIVATE).edit();
                                editor.remove("browser_stack");
                                editor.apply();
                                browser.ensureHomeEntry();
                            }
                        }
                    } else {
                        browser.ensureHomeEntry();
                    }

                    // Notification posting is a runtime permission only from API 33; 1001 is the
                    // request code handed back with the result.
                    if (Build.VERSION.SDK_INT >= 33 &&
                            ObjectUtils.checkPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        ObjectUtils.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                    }
                    // The back callback is added with this activity as its owner, after the
                    // content and stack are in place.
                    backDispatcher().addCallback(new CloseableRegistry(this, false, 2), this);

                    return;
                }
                ErrorUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            ErrorUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        ErrorUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Saves the back stack each time the activity stops, so a later onCreate can rebuild it from
     * preferences; apply queues the write instead of blocking.
     */
    @Override
    public final void onStop() {
        super.onStop();

        // If onCreate did not finish, the storage is unset and this ends in the
        // uninitialized-property error.
        final var storage = this.browserStateStorage;
        if (storage == null) {
            ObjectUtils.throwUninitialized("browserStateStorage");
            throw null;
        }
        // The deque is first copied to a list, and each entry goes through BackStackEntry.copy
        // before it is encoded.
        Iterable stackCopy = CollectionUtils.toList((ArrayDeque) ((SearchViewModel) storage.target).getPlaylistQueue().entries);
        ArrayList entries = new ArrayList<>(CollectionHelper.sizeOrDefault(stackCopy, 10));
        for (BackStackEntry bse : (Iterable<BackStackEntry>) stackCopy) {
            entries.add(BackStackEntry.copy(bse, 0, 0, null, null, 95));
        }
        ArrayList lines = new ArrayList<>(CollectionHelper.sizeOrDefault(entries, 10));

        for (Object elem : entries) {
            final var bse = (BackStackEntry) elem;
            String encodedLocation;
            final var loc = bse.location;
            // Each location type maps to the tag the parser switches on. Free-text parts go
            // through Uri.encode, which escapes "|", the section sign and newlines, so those
            // separators cannot appear inside a part; enum names are written as they are.
            if (loc instanceof RootLocation) {
                encodedLocation = "root";
            } else if (loc instanceof DirectoryLocation) {
                final var directory = (DirectoryLocation) loc;
                var parts = UiHelpers.listOf(new String[]{"directory", Uri.encode(directory.uri.toString())});
                encodedLocation = CollectionUtils.joinToString(parts, "||", null, null, null, 62);
            } else if (loc instanceof ZipQuery) {
                final var archive = (ZipQuery) loc;
                var parts = UiHelpers.listOf(new String[]{"archive", Uri.encode(archive.zipUri.toString()), Uri.encode(archive.entryPath), archive.type.name()});
                encodedLocation = CollectionUtils.joinToString(parts, "||", null, null, null, 62);
            } else if (loc instanceof SubsongLocation) {
                final var subsongLocation = (SubsongLocation) loc;
                final var track = subsongLocation.track;
                // A null subsong index is written as -1, which the parser turns back into null. A
                // null archive URI or entry becomes an empty string, and a null archive type an
                // empty part; all of these read back as null.
                Integer subsong = track.subsongIndex;
                String archiveUri = track.archiveUri;
                if (archiveUri == null) {
                    archiveUri = "";
                }
                String archiveEntry = track.archiveEntryPath;
                if (archiveEntry == null) {
                    archiveEntry = "";
                }
                String archiveName = track.archiveType != null ? track.archiveType.name() : null;
                // These ten parts must stay in the order the subsongs case reads them.
                var parts = UiHelpers.listOf(new String[]{"subsongs", Uri.encode(subsongLocation.title), Uri.encode(track.source), Uri.encode(track.fileName), track.kind.name(),
                        String.valueOf(subsong != null ? subsong.intValue() : -1), Uri.encode(track.id), Uri.encode(archiveUri),
                        Uri.encode(archiveEntry),
                        archiveName == null ? "" : archiveName});
                encodedLocation = CollectionUtils.joinToString(parts, "||", null, null, null, 62);
            } else if (loc instanceof PlaylistLocation) {
                final var playlist = (PlaylistLocation) loc;
                var parts = UiHelpers.listOf(new String[]{"playlist", Uri.encode(playlist.path)});
                encodedLocation = CollectionUtils.joinToString(parts, "||", null, null, null, 62);
            } else if (loc instanceof DemoLocation) {
                encodedLocation = "demosongs";
            } else if (loc instanceof SearchLocation) {
                final var search = (SearchLocation) loc;
                var parts = UiHelpers.listOf(new String[]{"onlinesearch", Uri.encode(search.query), search.kind.name()});
                encodedLocation = CollectionUtils.joinToString(parts, "||", null, null, null, 62);
            } else {
                // A location type with no case here goes to throwNoMatch, and the method returns
                // without writing the preferences.
                LoaderHolder.throwNoMatch();
                return;
            }

            // A null selection is written as an empty part, which the parser reads back as null.
            var selected = (bse.savedState != null)
                    ? bse.savedState
                    : "";
            // The six parts follow the order the parser reads them. The encoded location is not
            // encoded again: its "||" separators hold no section sign, so the row split keeps it
            // whole.
            var row = UiHelpers.listOf(new String[]{String.valueOf(bse.id), bse.sourceKey, encodedLocation, String.valueOf(bse.scrollIndex), String.valueOf(bse.scrollOffset), Uri.encode(selected)});
            final var line = CollectionUtils.joinToString(row, "\u00a7\u00a7", null, null, null, 62);
            lines.add(line);
        }

        SharedPreferences preferences = ((MainActivity) storage.host).getSharedPreferences("browser_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // All rows are joined by newlines into one value, which replaces whatever was saved
        // before.
        editor.putString("browser_stack", CollectionUtils.joinToString(lines, "\n", null, null, null, 62));
        editor.apply();
    }
}
