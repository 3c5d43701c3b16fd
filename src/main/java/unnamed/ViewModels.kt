package unnamed

import android.content.Context

/** The launcher's start-up view model. */
class StartupViewModel : BaseViewModel()

/** The settings screen's view model over the application's player settings. */
class SettingsScreenModel(@JvmField val playerSettings: PlayerSettings) : BaseViewModel()

class SettingsFactory(private val playerSettings: PlayerSettings) : ModelFactory() {
    override fun create(modelClass: ModelClass, extras: ModelExtras): Any = SettingsScreenModel(playerSettings)
}

/** Builds the browser's view model from the holders MainActivity creates. */
class SearchViewModelFactory(
    private val context: Context,
    private val repository: PlayerSettings,
    private val primarySource: FileSource,
    private val playlistSource: FileSource,
    private val secondarySource: FileSource,
    private val preferences: TypedHolder,
    private val network: ContextHolder,
    private val holderState: ViewHolderState,
) : ModelFactory() {
    override fun create(modelClass: ModelClass, extras: ModelExtras): Any =
        SearchViewModel(context, repository, primarySource, playlistSource, secondarySource, preferences, network, holderState)
}
