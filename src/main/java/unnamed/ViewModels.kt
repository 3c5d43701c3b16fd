package unnamed

import android.content.Context
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The launcher's start-up view model. */
class StartupViewModel : BaseViewModel()

/**
 * The settings screen's view model over the application's player settings, with each colour the
 * screen shows as a flow of its own.
 */
class SettingsScreenModel(@JvmField val playerSettings: PlayerSettings) : BaseViewModel() {
    @JvmField val colorNote = colorFlow { it.colorNote }
    @JvmField val colorSample = colorFlow { it.colorSample }
    @JvmField val colorEffect = colorFlow { it.colorEffect }
    @JvmField val colorMidLine = colorFlow { it.colorMidline }
    @JvmField val colorMidText = colorFlow { it.colorMidtext }
    @JvmField val colorEqLow = colorFlow { it.colorEqLow }
    @JvmField val colorEqMiddle = colorFlow { it.colorEqMiddle }
    @JvmField val colorEqHigh = colorFlow { it.colorEqHigh }
    @JvmField val colorOscEven = colorFlow { it.colorOscEven }
    @JvmField val colorOscOdd = colorFlow { it.colorOscOdd }
    @JvmField val colorOscBackground = colorFlow { it.colorOscBackground }

    /** Saves the VU meter mode as the other settings are saved. */
    fun updateVuMeterMode(mode: VuMeterMode) {
        playerSettings.saveSettings((playerSettings.settingsState.value as TrackerSettings).copy(vuMeterMode = mode))
    }

    private fun colorFlow(color: (TrackerSettings) -> Long): StateFlow<PackedLong> =
        playerSettings.settings.map { PackedLong(color(it as TrackerSettings)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PackedLong(color(playerSettings.settings.value as TrackerSettings)))
}

/** The player screen's view model over the player settings (its screen comes with a later issue). */
class PlayerViewModel(@JvmField val store: PlayerSettings) : BaseViewModel()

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
