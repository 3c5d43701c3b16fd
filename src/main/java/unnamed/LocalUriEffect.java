/*
 * Callback that starts a view-model task for the current source and then resets six UI state
 * holders. The mode given at construction picks the branch. Mode 0 always starts a task. Any other
 * mode acts only when the uri state holds a value. When the source kind is LOCAL_URI, the uri
 * string goes to a local-uri task; otherwise a ViewModelTask is started with code 3 for mode 0 or
 * 1 for other modes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalUriEffect implements Function0<Object> {
    public final int mode;
    public final SearchViewModel scope;
    public final ArchiveSource state;
    public final MutableState uri;
    public final MutableState trackName;
    public final MutableState artistName;
    public final MutableState albumName;
    public final MutableState duration;
    public final MutableState position;

    public LocalUriEffect(SearchViewModel searchViewModel, ArchiveSource archiveSource, MutableState uri, MutableState trackName, MutableState artistName, MutableState albumName, MutableState duration, MutableState position, int mode) {
        this.mode = mode;
        this.scope = searchViewModel;
        this.state = archiveSource;
        this.uri = uri;
        this.trackName = trackName;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The uri is read into a local before resetAll runs, so each task gets the value as it was
        // at call time.
        int i = this.mode;
        SourceKind localUri = SourceKind.LOCAL_URI;
        Unit unit = Unit.INSTANCE;
        ArchiveSource archiveSource = this.state;
        SearchViewModel searchViewModel = this.scope;
        switch (i) {
            case 0:
                MutableState uriState = this.uri;
                String uri = (String) uriState.getValue();
                // Mode 0 does not check uri for null, unlike the default branch, so
                // OpenLocalUriTask may receive null.
                if (archiveSource.kind != localUri) {
                    SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(searchViewModel), null, null, new ViewModelTask(searchViewModel, null, 3), 3);
                } else {
                    SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(searchViewModel), null, null, new OpenLocalUriTask(searchViewModel, uri, archiveSource, null), 3);
                }
                // Resetting follows the launch, so the states are cleared whichever task was
                // chosen.
                UiStateUtils.resetAll(this.trackName, uriState, this.artistName, this.albumName, this.duration, this.position);
                return unit;
            default:
                MutableState uriState2 = this.uri;
                String str = (String) uriState2.getValue();
                // With no uri, nothing is launched and no state is reset; the call only returns
                // Unit.
                if (str != null) {
                    if (archiveSource.kind != localUri) {
                        SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(searchViewModel), null, null, new ViewModelTask(searchViewModel, null, 1), 3);
                    } else {
                        SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(searchViewModel), null, null, new LoadLocalUriTask(searchViewModel, str, archiveSource, null), 3);
                    }
                    UiStateUtils.resetAll(this.trackName, this.artistName, this.albumName, this.duration, uriState2, this.position);
                }
                return unit;
        }
    }
}
