/*
 * Holds the view models and factories for the screens that work over the shared player settings.
 * SettingsScreenModel turns each colour of the settings flow into a StateFlow of its own. Each of
 * those flows is started eagerly in the view model's scope and seeded from the current value. The
 * model writes changes back through saveSettings. The factories hand out one model type each,
 * whatever class is asked for, passing along the holders they were built with.
 */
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
    /**
     * Each colour flow is created while the model is constructed and keeps collecting until
     * viewModelScope ends; each maps every new settings value, whichever setting changed.
     */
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
        // Copies the current settings with only the mode replaced, so every other setting is saved
        // unchanged; the cast fails if the state holds anything but TrackerSettings.
        playerSettings.saveSettings((playerSettings.settingsState.value as TrackerSettings).copy(vuMeterMode = mode))
    }

    /**
     * The initial value is read from settings.value so the flow holds the right colour before the
     * mapped flow first emits; Eagerly starts collecting at once rather than on the first
     * subscriber.
     */
    private fun colorFlow(color: (TrackerSettings) -> Long): StateFlow<PackedLong> =
        playerSettings.settings.map { PackedLong(color(it as TrackerSettings)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PackedLong(color(playerSettings.settings.value as TrackerSettings)))
}

/** The now-playing panel's view model over the player settings (the playback-mode button, SwitchTask kind 16). */
class PlayerViewModel(@JvmField val store: PlayerSettings) : BaseViewModel()

/** The pattern view's view model over the player settings (its colours, zoom and VU mode; the loop toggle). */
class TrackerViewModel(@JvmField val playerSettings: PlayerSettings) : BaseViewModel()

/** The module info panel's view model: the info lines of the engine's loaded module. */
class ModuleViewModel(engine: PlayerController) : BaseViewModel() {
    /**
     * Exposes the engine's own flow, so the panel sees the lines as the engine updates them.
     */
    @JvmField val infoLines: StateFlow<List<String>> = engine.songInfoState
}

/** The app's theme as the panels read it: its Material colour scheme (the dark one). */
class ThemeState {
    /**
     * Built once with a default palette; nothing in this class changes it.
     */
    @JvmField val colorScheme: StateFlow<ColorPalette> = StateHolders.create(ColorPalette())
}

/** The now-playing panel's options menu: its selected item, 0 while it is closed. */
class PopupState {
    /**
     * Starts at 0, the closed state; setSelection stores any index as given.
     */
    @JvmField val selection = MutableValue(0)

    fun setSelection(index: Int) {
        selection.value = index
    }
}

/**
 * Ignores the requested class and extras and always builds a SettingsScreenModel over the same
 * settings.
 */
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
    /**
     * Returns a SearchViewModel for any requested class, each built with the same holders passed
     * in.
     */
    override fun create(modelClass: ModelClass, extras: ModelExtras): Any =
        SearchViewModel(context, repository, primarySource, playlistSource, secondarySource, preferences, network, holderState)
}
