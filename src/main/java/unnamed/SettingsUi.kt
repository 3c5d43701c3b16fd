/*
 * Emits the settings screen's controls directly on a Composer. Each public control opens a restart
 * group, runs its body only when shouldExecute allows and otherwise skips to the group's end,
 * reads the current TrackerSettings from the view model's flow, and closes the group. When
 * endRestartGroup returns a scope, its block is set to run the same control again with the same
 * arguments and changed or 1. Private helpers emit text and row nodes, keep remembered state, and
 * cache the view model's setters. Every start of a node or group must be matched by its end in
 * reverse order, or the composer's groups go out of step.
 */
package unnamed

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import de.telnevio.smopplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The scope a view model's work runs in; it ends when the view model is cleared. */
fun getViewModelScope(model: BaseViewModel): CoroutineScope = model.viewModelScope

/** Starts a task in the scope; a null context or start takes the default (bits 1 and 2 of defaults). */
fun createDeferredWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend (CoroutineScope) -> Unit,
    defaults: Int,
): TaskJob = TaskJob(
    scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
    ) { block(this) },
)

/*
 * The settings screen's controls, in the compiled form of their composables: each is a restart group
 * that reads the settings it shows from the view model's flows and hands every change to a setter of
 * the view model (a TrackerCommand), to a SwitchTask of the dialog it opens, or to the view model.
 */

/** An empty-cell symbol the tracker view can draw. */
enum class SymbolChoice(@JvmField val symbol: Char) {
    // Constants appear in this order in SymbolPicker's dialog, each shown as its quoted symbol
    // followed by its label.
    DASH('-'),
    MIDDLE_DOT('\u00b7'),
    BULLET('\u2022'),
    ELLIPSIS('\u2026'),
    ORDINAL('\u00ba'),
    SPACE(' '),
}

/** One option of an option menu: the value it selects and its label. */
class Selection(@JvmField val value: Any?, @JvmField val label: String)

/** The label of a constant: its name in words, "PER_CHANNEL" as "Per channel". */
private fun labelOf(value: Enum<*>): String = value.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/**
 * Collecting here makes the calling group compose again whenever the settings flow emits; the cast
 * expects the flow to hold a TrackerSettings.
 */
private fun settingsOf(state: SettingsScreenModel, sc: Composer): TrackerSettings =
    FlowStates.collectAsState(state.playerSettings.settings, sc).value as TrackerSettings

private fun text(text: String, style: TextAppearance, sc: Composer) {
    // Only the text, the style and the composer vary; every other argument is left at its zero or
    // null value.
    Texts.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, sc, 0, 0, 131070)
}

private fun startNode(sc: Composer, measurePolicy: MeasurePolicy?, modifier: Modifier) {
    // The key hash, the local scope and the merged modifier are read from the composer before
    // startNode, then set on the node; every caller must close the node with endNode.
    val keyHash = java.lang.Long.hashCode(sc.compositeKeyHash)
    val localScope = sc.currentCompositionLocalScope()
    val combinedModifier = ModifierMerger.merge(sc, modifier)
    sc.startNode()
    // inserting is true the first time this spot is composed, so the node is created only then and
    // reused afterwards.
    if (sc.inserting) sc.createNode(NodeProperties.constructor) else sc.useNode()
    if (measurePolicy != null) NodeUpdater.set(sc, NodeProperties.measurePolicy, measurePolicy)
    NodeUpdater.set(sc, NodeProperties.localScope, localScope)
    NodeUpdater.setInt(sc, keyHash, NodeProperties.compositeKeyHash)
    NodeUpdater.reset(sc, NodeProperties.reset)
    NodeUpdater.set(sc, NodeProperties.modifier, combinedModifier)
}

/**
 * A row node with the row arrangement and centre alignment; the caller closes it with
 * endNode(true).
 */
private fun row(sc: Composer, modifier: Modifier) =
    startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), modifier)

private fun column(sc: Composer, modifier: Modifier) =
    startNode(sc, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0), modifier)

/** A remembered state, made once by [initial]. */
private fun remembered(sc: Composer, initial: () -> Any?): MutableValue {
    // initial runs only while the slot is empty, on the first composition of this call site. Later
    // calls return the same MutableValue, so its value survives recomposition.
    var value = sc.rememberedValue()
    if (value === ComposerConstants.EMPTY) {
        value = MutableValue(initial())
        sc.updateRememberedValue(value)
    }
    return value as MutableValue
}

/** The setter of the view model a control hands its values to, made once per view model. */
private fun rememberSetter(state: SettingsScreenModel, name: String, descriptor: String, caseId: Int, sc: Composer): TrackerCommand {
    // A new setter is made when state differs from the last composition's or none is stored yet;
    // otherwise the cached one is reused, and the lambdas holding it stay valid.
    val changed = sc.changed(state)
    var setter = sc.rememberedValue()
    if (changed || setter === ComposerConstants.EMPTY) {
        // name and descriptor identify the view model method, and caseId is passed through
        // unchanged.
        setter = TrackerCommand(1, state, SettingsScreenModel::class.java, name, descriptor, 0, 0, caseId)
        sc.updateRememberedValue(setter)
    }
    return setter as TrackerCommand
}

/**
 * A labelled row that opens a dialog of options when tapped: a tap on an option runs the task [choose] makes for it
 * (a SwitchTask that saves the option and closes the dialog).
 */
private fun optionRow(title: String, current: String, options: List<Any>, labelOf: (Any) -> String, choose: (Any, MutableValue) -> () -> Any?, sc: Composer) {
    // The outer replace group wraps the row and the dialog; the inner one wraps only the dialog,
    // whose presence changes between compositions.
    sc.startReplaceGroup(-1517293848)
    val styles = sc.consume(LocalTextStyles.instance) as TextStyles
    // Starts closed, and this call site keeps its own state.
    val visible = remembered(sc) { false }
    row(sc, Modifiers.clickable(LayoutModifiers.base) { visible.value = true })
    text(title, styles.bodyStyle, sc)
    Buttons.textButton(current, { visible.value = true }, ModifierFactory.modifier, sc)
    sc.endNode(true)
    sc.startReplaceGroup(1406520291)
    // Compared with true because the state holds Any?; any other value keeps the dialog closed.
    if (visible.value == true) {
        // Dismissing the dialog only hides it, so nothing is saved.
        Dialogs.dialog({ visible.value = false }, { c: Any?, _: Any? ->
            val dc = c as Composer
            text(title, styles.titleStyle, dc)
            for (option in options) {
                Buttons.textButton(labelOf(option), { choose(option, visible).invoke() }, LayoutModifiers.base, dc)
            }
            Unit
        }, sc)
    }
    // The inner group closes first, then the outer, mirroring the order of the starts.
    sc.endReplaceGroup()
    sc.endReplaceGroup()
}

/** A labelled slider over [count] positions; the position's value is shown by the slider. */
private fun stepControl(title: String, index: Int, onStep: (Any?) -> Any?, stepLabel: (Any?) -> Any?, count: Int, vibrator: Vibrator?, sc: Composer) {
    // The slider keeps its remembered InteractionTracker across recompositions, so its press and
    // drag state is not lost.
    val styles = sc.consume(LocalTextStyles.instance) as TextStyles
    text(title, styles.bodyStyle, sc)
    var interactionSource = sc.rememberedValue()
    if (interactionSource === ComposerConstants.EMPTY) {
        interactionSource = InteractionTracker()
        sc.updateRememberedValue(interactionSource)
    }
    StepSlider(index, onStep, stepLabel, interactionSource as InteractionTracker, count, vibrator, sc as UiComposer, 0)
}

/**
 * A slider over [count] positions (0 to count - 1) with the label of the current one beside it; each
 * move to another position ticks the vibrator and reports it through [onStepChange].
 */
fun StepSlider(index: Int, onStepChange: (Any?) -> Any?, stepLabel: (Any?) -> Any?, interactionSource: InteractionTracker, count: Int, vibrator: Vibrator?, sc: UiComposer, changed: Int) {
    sc.startRestartGroup(1911574130)
    // When shouldExecute says no, skipToGroupEnd keeps the output from the last composition.
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val styles = sc.consume(LocalTextStyles.instance) as TextStyles
        row(sc, LayoutModifiers.base)
        // The float is rounded to a position, so 3.4 gives 3 and 3.6 gives 4. The range 0 to count
        // − 1 with count − 2 inner steps gives exactly count positions: count 16 means 14 steps
        // between 0 and 15. The callback compares with index as captured at this composition.
        Sliders.slider(index.toFloat(), { value: Float ->
            val step = Math.round(value)
            // Only a change of position is reported, so moves within one position neither tick nor
            // call onStepChange.
            if (step != index) {
                // EFFECT_TICK needs API 29; on older systems or without a vibrator, the step is
                // reported without a tick.
                if (vibrator != null && vibrator.hasVibrator() && Build.VERSION.SDK_INT >= 29) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                }
                onStepChange(step)
            }
            Unit
        }, LayoutModifiers.width(ModifierFactory.modifier, 260.0F), 0.0F, (count - 1).toFloat(), count - 2, interactionSource, sc)
        // The label follows index, the committed position, not the thumb while it is dragged.
        text(stepLabel(index) as String, styles.bodyStyle, sc)
        sc.endNode(true)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = VibrationLambda(index, onStepChange, stepLabel, interactionSource, count, vibrator, changed)
}

/** Tracker zoom, 50 to 200 % in steps of 10. */
fun TrackerZoomControl(state: SettingsScreenModel, vibrator: Vibrator?, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1046379034)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        // Position (zoom − 50) / 10: 120 gives 7, and 125 also gives 7 because integer division
        // truncates. Position p saves 50 + 10p, so 16 positions cover 50 to 200.
        val zoom = settingsOf(state, sc).trackZoom
        val setter = rememberSetter(state, "updateTrackZoom", "updateTrackZoom(I)V", 29, sc)
        stepControl(StringResources.stringResource(R.string.settings_tracker_zoom, sc), (zoom - 50) / 10, { setter.invoke(50 + 10 * it as Int) },
            { "${50 + 10 * it as Int} %" }, 16, vibrator, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = ColorSettingsContent(state, vibrator, 2)
}

/** Stereo separation, 0 to 200 % in steps of 10; the player gets it at once. */
fun StereoSeparationControl(state: SettingsScreenModel, vibrator: Vibrator?, sc: Composer, changed: Int) {
    sc.startRestartGroup(1738469305)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        // (separation + 5) / 10 rounds to the nearest step: 104 gives 10 and 105 gives 11.
        // Position p saves 10p, so 21 positions cover 0 to 200.
        val separation = settingsOf(state, sc).stereoSeparation
        val setter = rememberSetter(state, "updateStereoSeparation", "updateStereoSeparation(I)V", 28, sc)
        stepControl(StringResources.stringResource(R.string.settings_stereo_separation, sc), (separation + 5) / 10, { setter.invoke(10 * it as Int) },
            { "${10 * it as Int} %" }, 21, vibrator, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = ColorSettingsContent(state, vibrator, 3)
}

/** The player's buffer, 50 to 1000 ms in steps of 50; the player gets it at once. */
fun BufferDurationControl(state: SettingsScreenModel, vibrator: Vibrator?, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1995024474)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        // (buffer − 25) / 50 rounds to the nearest multiple of 50: 274 gives 4 (250) and 275 gives
        // 5 (300). Position p saves 50 + 50p, so 20 positions cover 50 to 1000.
        val buffer = settingsOf(state, sc).bufferDuration
        val setter = rememberSetter(state, "updateBufferDuration", "updateBufferDuration(I)V", 10, sc)
        stepControl(StringResources.stringResource(R.string.settings_buffer_duration, sc), (buffer - 25) / 50, { setter.invoke(50 + 50 * it as Int) },
            { "${50 + 50 * it as Int} ms" }, 20, vibrator, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = ColorSettingsContent(state, vibrator, 0)
}

/** The oscilloscope's line thickness, 0.5 to 6 in steps of 0.5. */
fun LineThicknessControl(state: SettingsScreenModel, vibrator: Vibrator?, sc: Composer, changed: Int) {
    sc.startRestartGroup(402515880)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        // Math.round(thickness × 2) − 1: 2.5 gives 4. Position p saves (p + 1) / 2, so 12
        // positions cover 0.5 to 6.0.
        val thickness = settingsOf(state, sc).lineThickness
        val setter = rememberSetter(state, "updateLineThickness", "updateLineThickness(F)V", 22, sc)
        stepControl(StringResources.stringResource(R.string.settings_line_thickness, sc), Math.round(thickness * 2) - 1,
            { setter.invoke((it as Int + 1) / 2.0F) }, { "${(it as Int + 1) / 2.0F}" }, 12, vibrator, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = ColorSettingsContent(state, vibrator, 1)
}

/** Which VU meters the tracker view shows, chosen in a drop-down menu and saved when it changes. */
fun VuMeterModeDropdown(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-690412373)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val styles = sc.consume(LocalTextStyles.instance) as TextStyles
        val current = settingsOf(state, sc).vuMeterMode
        // Both states start on the first composition only; selected starts at the saved mode and
        // is not reset when the saved mode changes later.
        val expanded = remembered(sc) { false }
        val selected = remembered(sc) { current }
        row(sc, Modifiers.clickable(LayoutModifiers.base) { expanded.value = true })
        text(StringResources.stringResource(R.string.settings_vu_meter_mode, sc), styles.bodyStyle, sc)
        // The button shows the saved mode, not selected, so its label changes once the save
        // reaches the settings flow.
        Buttons.textButton(labelOf(current), { expanded.value = true }, ModifierFactory.modifier, sc)
        sc.endNode(true)
        Dialogs.dropdownMenu(expanded.value == true, { expanded.value = false }, { c: Any?, _: Any? ->
            for (mode in VuMeterMode.entries) {
                // Each tap makes a fresh SwitchTask with the option's Selection and both states,
                // and runs it at once.
                Buttons.textButton(labelOf(mode), { SwitchTask(Selection(mode, labelOf(mode)), selected, expanded, 14).invoke() }, LayoutModifiers.base, c as Composer)
            }
            Unit
        }, sc)
        // The effect below is keyed on this value, so it runs again each time the selection
        // changes.
        val choice = selected.value as VuMeterMode
        LaunchedEffects.launchedEffect(choice, { _: Any?, _: Any? ->
            if (choice != (state.playerSettings.settings.value as TrackerSettings).vuMeterMode) state.updateVuMeterMode(choice)
            Unit
        }, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> VuMeterModeDropdown(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/** The colour theme: a preset writes its palette and empty-cell symbol. */
fun ThemePresetSelector(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(1270359915)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val theme = settingsOf(state, sc).colorScheme
        // The options are every ColorTheme constant in declaration order, labelled by labelOf; a
        // pick runs SwitchTask kind 4 with the state and the dialog's visibility.
        optionRow(StringResources.stringResource(R.string.settings_theme_preset, sc), labelOf(theme), ColorTheme.entries, { labelOf(it as ColorTheme) },
            { option, visible -> SwitchTask(state, option, visible, 4) }, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> ThemePresetSelector(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/** The symbol the tracker view draws in empty cells. */
fun SymbolPicker(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-214655437)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val symbol = settingsOf(state, sc).emptyChar
        // The row shows the saved char in curly quotes, even one that no SymbolChoice has. Each
        // option shows its quoted symbol and then its label, so MIDDLE_DOT reads “·” Middle dot.
        optionRow(StringResources.stringResource(R.string.settings_empty_symbol, sc), "\u201c$symbol\u201d", SymbolChoice.entries,
            { "\u201c${(it as SymbolChoice).symbol}\u201d ${labelOf(it)}" }, { option, visible -> SwitchTask(state, option, visible, 6) }, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> SymbolPicker(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/** The player's interpolation; the player gets it at once. */
fun SwitchSetting(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1259462915)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val mode = settingsOf(state, sc).interpolationMode
        // The options are every InterpolationMode constant; a pick runs SwitchTask kind 5.
        optionRow(StringResources.stringResource(R.string.settings_interpolation, sc), labelOf(mode), InterpolationMode.entries,
            { labelOf(it as InterpolationMode) }, { option, visible -> SwitchTask(state, option, visible, 5) }, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> SwitchSetting(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/** How the oscilloscope draws its line, one button each. */
fun LineTypeSelector(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1322418236)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val styles = sc.consume(LocalTextStyles.instance) as TextStyles
        val palette = sc.consume(LocalColorPalette.instance) as ColorPalette
        val current = settingsOf(state, sc).lineType
        // The descriptor names a method that takes one LineType and returns void.
        val setter = rememberSetter(state, "updateLineType", "updateLineType(Lunnamed/LineType;)V", 23, sc)
        text(StringResources.stringResource(R.string.settings_line_type, sc), styles.bodyStyle, sc)
        row(sc, LayoutModifiers.base)
        for (type in LineType.entries) {
            // The chosen type stands on the container colour.
            val modifier = if (type == current) Modifiers.background(ModifierFactory.modifier, palette.containerColor, RoundedShapes.rounded(8.0F)) else ModifierFactory.modifier
            // A tap on the type already chosen calls the setter again with the same value.
            Buttons.textButton(labelOf(type), { setter.invoke(type) }, modifier, sc)
        }
        sc.endNode(true)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> LineTypeSelector(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/** A labelled switch row; a tap anywhere on it toggles. */
private fun toggleRow(state: SettingsScreenModel, title: Int, checked: Boolean, name: String, caseId: Int, sc: Composer) {
    val styles = sc.consume(LocalTextStyles.instance) as TextStyles
    // The descriptor is built from the name, so "updateOscShowGlow" gives "updateOscShowGlow(Z)V",
    // a method taking one boolean.
    val setter = rememberSetter(state, name, "$name(Z)V", caseId, sc)
    // A tap on the row sends the opposite of checked as read at this composition; the switch sends
    // its own new value.
    row(sc, Modifiers.clickable(LayoutModifiers.base) { setter.invoke(!checked) })
    text(StringResources.stringResource(title, sc), styles.bodyStyle, sc)
    Spacers.spacer(sc, LayoutModifiers.width(ModifierFactory.modifier, 16.0F))
    Switches.switchControl(checked, { setter.invoke(it) }, ModifierFactory.modifier, sc)
    sc.endNode(true)
}

/**
 * This control and the three below differ only in group key, string, settings field, setter name
 * and case id.
 */
fun OscShowGlowToggle(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1618129421)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        toggleRow(state, R.string.settings_osc_glow, settingsOf(state, sc).oscShowGlow, "updateOscShowGlow", 25, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> OscShowGlowToggle(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

fun OscShowPanToggle(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(-2074520838)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        toggleRow(state, R.string.settings_osc_pan, settingsOf(state, sc).oscShowPan, "updateOscShowPan", 27, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> OscShowPanToggle(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

fun OscShowGridToggle(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(1369361042)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        toggleRow(state, R.string.settings_osc_grid, settingsOf(state, sc).oscShowGrid, "updateOscShowGrid", 26, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> OscShowGridToggle(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

fun OscShowAuraToggle(state: SettingsScreenModel, sc: Composer, changed: Int) {
    sc.startRestartGroup(1147702189)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        toggleRow(state, R.string.settings_osc_aura, settingsOf(state, sc).oscShowAura, "updateOscShowAura", 24, sc)
    } else {
        sc.skipToGroupEnd()
    }
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> OscShowAuraToggle(state, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}

/**
 * One colour: its swatch and title; a tap opens a picker (alpha, red, green and blue sliders over a
 * preview) whose OK hands the picked colour to [onColorChange] through SwitchTask kind 3.
 */
fun ToggleCard(title: String, color: Long, onColorChange: Consumer, sc: Composer, changed: Int) {
    sc.startRestartGroup(-1964137394)
    if (sc.shouldExecute(changed and 1, changed != 0)) {
        val styles = sc.consume(LocalTextStyles.instance) as TextStyles
        val palette = sc.consume(LocalColorPalette.instance) as ColorPalette
        val open = remembered(sc) { false }
        // Starts at the colour seen on the first composition; each tap on the row below resets it
        // to the current colour, so an edit dropped with Cancel does not carry into the next
        // opening.
        val picked = remembered(sc) { PackedLong(color) }
        row(sc, Modifiers.clickable(Modifiers.padding(LayoutModifiers.base, 4.0F)) {
            picked.value = PackedLong(color)
            open.value = true
        })
        // The swatch shows the saved colour, not the one being picked.
        Spacers.spacer(sc, Modifiers.background(LayoutModifiers.size(ModifierFactory.modifier, 28.0F), color, RoundedShapes.rounded(6.0F)))
        Spacers.spacer(sc, LayoutModifiers.width(ModifierFactory.modifier, 12.0F))
        text(title, styles.bodyStyle, sc)
        sc.endNode(true)
        sc.startReplaceGroup(-1183064705)
        if (open.value == true) {
            // Cancel and dismissal both only hide the dialog, so the picked edits are dropped.
            val close: () -> Any? = { open.value = false; Unit }
            Dialogs.dialog({ close() }, { c: Any?, _: Any? ->
                val dc = c as Composer
                val argb = ColorValues.toArgb((picked.value as PackedLong).value)
                text(title, styles.titleStyle, dc)
                Spacers.spacer(dc, Modifiers.background(LayoutModifiers.height(LayoutModifiers.base, 40.0F), (picked.value as PackedLong).value, RoundedShapes.rounded(8.0F)))
                // Each channel sits at its bit shift in the ARGB int: A 24, R 16, G 8, B 0. The
                // slider shows (argb >>> shift) & 0xFF, so A in 0x80FF0000 shows 0x80.
                for ((name, shift) in listOf("A" to 24, "R" to 16, "G" to 8, "B" to 0)) {
                    row(dc, LayoutModifiers.base)
                    text(name, styles.bodyStyle, dc)
                    // The range 0 to 255 with 254 inner steps gives one position for each byte
                    // value.
                    Sliders.slider(((argb ushr shift) and 0xFF).toFloat(), { value: Float ->
                        val now = ColorValues.toArgb((picked.value as PackedLong).value)
                        // Clears the channel's eight bits with the inverted mask and ORs in the
                        // rounded value, so setting R to 0x12 in 0xFF345678 gives 0xFF125678. It
                        // starts from picked's current value, so changes already made on the other
                        // sliders are kept.
                        picked.value = PackedLong(ColorValues.fromArgb((now and (0xFF shl shift).inv()) or (Math.round(value) shl shift)))
                        Unit
                    }, LayoutModifiers.width(ModifierFactory.modifier, 240.0F), 0.0F, 255.0F, 254, null, dc)
                    dc.endNode(true)
                }
                row(dc, LayoutModifiers.base)
                Buttons.textButton(StringResources.stringResource(R.string.browser_cancel, dc), { close() }, ModifierFactory.modifier, dc)
                // A fresh SwitchTask gets the callback, close and picked on every tap of OK.
                Buttons.textButton(StringResources.stringResource(R.string.settings_ok, dc), { SwitchTask(onColorChange, close, picked, 3).invoke() },
                    Modifiers.background(ModifierFactory.modifier, palette.containerColor, RoundedShapes.rounded(8.0F)), dc)
                dc.endNode(true)
                Unit
            }, sc)
        }
        sc.endReplaceGroup()
    } else {
        sc.skipToGroupEnd()
    }
    // The block runs the card again with the same title, colour and callback.
    sc.endRestartGroup()?.block = { c: Any?, _: Any? -> ToggleCard(title, color, onColorChange, c as Composer, RecomposeFlags.updateChangedFlags(changed or 1)) }
}
