/*
 * Renders one group of settings controls, chosen by kind, each time invoke is called with a
 * composer and a changed-flags value. The default branch emits tracker zoom, VU meter mode, eight
 * color cards and a symbol picker. Kind 4 emits stereo separation, buffer duration and a switch
 * setting. Kind 5 emits three oscilloscope color cards, line thickness, line type and four
 * oscilloscope toggles. Kinds 0 to 3 each forward to a single control. Every branch passes the
 * same SettingsScreenModel, and every control that takes a Vibrator gets the one stored here.
 */
package unnamed;

import android.os.Vibrator;

import kotlin.Unit;

public final class ColorSettingsContent implements TwoArgTransform {
    /**
     * Picks the branch in invoke: 0 to 5 have their own cases, and any other value falls to the
     * default color-settings layout.
     */
    public final int kind;
    /**
     * Passed to every control; its color flows feed the cards, and its update methods are bound
     * into the card callbacks.
     */
    public final SettingsScreenModel state;
    public final Vibrator vibrator;

    /**
     * Stores the model, vibrator and kind that invoke reads on every call.
     */
    public ColorSettingsContent(SettingsScreenModel state, Vibrator vibrator, final int kind) {
        this.kind = kind;
        this.state = state;
        this.vibrator = vibrator;
    }

    public ColorSettingsContent(SettingsScreenModel state, Vibrator vibrator, int n, final int kind) {
        this.kind = kind;
        this.state = state;
        this.vibrator = vibrator;
    }

    /**
     * composerArg must be a Composer, or the casts throw ClassCastException; every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, final Object changedArg) {
        final int kind = this.kind;
        // Marker the composer returns from rememberedValue when nothing has been remembered yet;
        // the checks below use it to spot the first pass.
        final EmptyMarker empty = ComposerConstants.EMPTY;
        // Base modifier that each spacer extends with a fixed height.
        final Modifier mod = ModifierFactory.modifier;
        final SettingsScreenModel settings = this.state;
        final Unit unit = Unit.INSTANCE;
        final Vibrator vibrator = this.vibrator;
        switch (kind) {
            default: {
                final Composer cmp = (Composer)composerArg;
                // The cast unboxes an Integer, so changedArg must be a boxed Integer here.
                final int flags = (int)changedArg;
                // shouldExecute gets bit 0 and whether the two low bits differ from 0b10; for
                // example flags 2 gives (0, false) and flags 3 gives (1, true). When it returns
                // false, the else branch skips the group instead of emitting the controls.
                if (cmp.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    final SettingsScreenModel state2 = settings;
                    // Emission order is zoom control, a 12-unit spacer, the VU meter dropdown,
                    // another spacer, then the color cards.
                    SettingsUiKt.TrackerZoomControl(settings, vibrator, cmp, 0x0);
                    Spacers.spacer(cmp, LayoutModifiers.height(mod, 12.0f));
                    SettingsUiKt.VuMeterModeDropdown(state2, cmp, 0x0);
                    Spacers.spacer(cmp, LayoutModifiers.height(mod, 12.0f));
                    // The title is resolved through the composer from a raw resource id.
                    final String title = StringResources.stringResource(2131558505, cmp);
                    // Reads the current colorNote value through the composer as state and unwraps
                    // the PackedLong to the raw long that the card shows.
                    final long value = ((PackedLong)FlowStates.collectAsState(state2.colorNote, cmp).getValue()).value;
                    // The callback is rebuilt only when the composer reports a changed model
                    // instance, or when the slot still holds the empty marker on the first pass.
                    // Otherwise the stored command is reused, so the card gets the same callback
                    // object on every recomposition.
                    final boolean changed = cmp.changed(state2);
                    Object rememberedValue = cmp.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Binds updateColorNote on state2, identified by its name and its JVM
                        // signature, which takes one long and returns void.
                        rememberedValue = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorNote", "updateColorNote-8_81llA(J)V", 0, 0, 14);
                        cmp.updateRememberedValue(rememberedValue);
                    }
                    // The cached command is cast to the Consumer that ToggleCard expects. The
                    // seven cards below repeat this read, remember and bind pattern, each with its
                    // own flow and update method.
                    SettingsUiKt.ToggleCard(title, value, (Consumer)(BoundReference)rememberedValue, cmp, 0x0);
                    final String title2 = StringResources.stringResource(2131558508, cmp);
                    final long value2 = ((PackedLong)FlowStates.collectAsState(state2.colorSample, cmp).getValue()).value;
                    final boolean changed2 = cmp.changed(state2);
                    Object rememberedValue2 = cmp.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorSample", "updateColorSample-8_81llA(J)V", 0, 0, 15);
                        cmp.updateRememberedValue(rememberedValue2);
                    }
                    SettingsUiKt.ToggleCard(title2, value2, (Consumer)(BoundReference)rememberedValue2, cmp, 0x0);
                    final String title3 = StringResources.stringResource(2131558498, cmp);
                    final long value3 = ((PackedLong)FlowStates.collectAsState(state2.colorEffect, cmp).getValue()).value;
                    final boolean changed3 = cmp.changed(state2);
                    Object rememberedValue3 = cmp.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorEffect", "updateColorEffect-8_81llA(J)V", 0, 0, 16);
                        cmp.updateRememberedValue(rememberedValue3);
                    }
                    SettingsUiKt.ToggleCard(title3, value3, (Consumer)(BoundReference)rememberedValue3, cmp, 0x0);
                    final String title4 = StringResources.stringResource(2131558503, cmp);
                    final long value4 = ((PackedLong)FlowStates.collectAsState(state2.colorMidLine, cmp).getValue()).value;
                    final boolean changed4 = cmp.changed(state2);
                    Object rememberedValue4 = cmp.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorMidLine", "updateColorMidLine-8_81llA(J)V", 0, 0, 17);
                        cmp.updateRememberedValue(rememberedValue4);
                    }
                    SettingsUiKt.ToggleCard(title4, value4, (Consumer)(BoundReference)rememberedValue4, cmp, 0x0);
                    final String title5 = StringResources.stringResource(2131558504, cmp);
                    final long value5 = ((PackedLong)FlowStates.collectAsState(state2.colorMidText, cmp).getValue()).value;
                    final boolean changed5 = cmp.changed(state2);
                    Object rememberedValue5 = cmp.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorMidText", "updateColorMidText-8_81llA(J)V", 0, 0, 18);
                        cmp.updateRememberedValue(rememberedValue5);
                    }
                    SettingsUiKt.ToggleCard(title5, value5, (Consumer)(BoundReference)rememberedValue5, cmp, 0x0);
                    final String title6 = StringResources.stringResource(2131558500, cmp);
                    final long value6 = ((PackedLong)FlowStates.collectAsState(state2.colorEqLow, cmp).getValue()).value;
                    final boolean changed6 = cmp.changed(state2);
                    Object rememberedValue6 = cmp.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorEqLow", "updateColorEqLow-8_81llA(J)V", 0, 0, 19);
                        cmp.updateRememberedValue(rememberedValue6);
                    }
                    SettingsUiKt.ToggleCard(title6, value6, (Consumer)(BoundReference)rememberedValue6, cmp, 0x0);
                    final String title7 = StringResources.stringResource(2131558501, cmp);
                    final long value7 = ((PackedLong)FlowStates.collectAsState(state2.colorEqMiddle, cmp).getValue()).value;
                    final boolean changed7 = cmp.changed(state2);
                    Object rememberedValue7 = cmp.rememberedValue();
                    if (changed7 || rememberedValue7 == empty) {
                        rememberedValue7 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorEqMiddle", "updateColorEqMiddle-8_81llA(J)V", 0, 0, 20);
                        cmp.updateRememberedValue(rememberedValue7);
                    }
                    SettingsUiKt.ToggleCard(title7, value7, (Consumer)(BoundReference)rememberedValue7, cmp, 0x0);
                    final String title8 = StringResources.stringResource(2131558499, cmp);
                    final long value8 = ((PackedLong)FlowStates.collectAsState(state2.colorEqHigh, cmp).getValue()).value;
                    final boolean changed8 = cmp.changed(state2);
                    Object rememberedValue8 = cmp.rememberedValue();
                    if (changed8 || rememberedValue8 == empty) {
                        rememberedValue8 = new TrackerCommand(1, state2, SettingsScreenModel.class, "updateColorEqHigh", "updateColorEqHigh-8_81llA(J)V", 0, 0, 21);
                        cmp.updateRememberedValue(rememberedValue8);
                    }
                    SettingsUiKt.ToggleCard(title8, value8, (Consumer)(BoundReference)rememberedValue8, cmp, 0x0);
                    // SymbolPicker ends the default layout; it takes only the model and the
                    // composer, with no remembered callback built here.
                    SettingsUiKt.SymbolPicker(state2, cmp, 0x0);
                }
                else {
                    cmp.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 4 puts smaller 8-unit spacers between its three controls, where the other
            // layouts use 12-unit spacers.
            case 4: {
                final Composer tracker2 = (Composer)composerArg;
                final int n = (int)changedArg;
                // The same low-bit gate as the default branch decides whether this group runs or
                // is skipped.
                if (tracker2.shouldExecute(n & 0x1, (n & 0x3) != 0x2)) {
                    SettingsUiKt.StereoSeparationControl(settings, vibrator, tracker2, 0x0);
                    Spacers.spacer(tracker2, LayoutModifiers.height(mod, 8.0f));
                    SettingsUiKt.BufferDurationControl(settings, vibrator, tracker2, 0x0);
                    Spacers.spacer(tracker2, LayoutModifiers.height(mod, 8.0f));
                    // SwitchSetting takes only the model, not the vibrator.
                    SettingsUiKt.SwitchSetting(settings, tracker2, 0x0);
                }
                else {
                    tracker2.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 5 repeats the remember-and-bind pattern for the three oscilloscope colors, then
            // adds the line controls with spacers and ends with four toggles that have no spacers
            // between them.
            case 5: {
                final Composer cmp2 = (Composer)composerArg;
                final int flags = (int)changedArg;
                if (cmp2.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    final SettingsScreenModel state3 = settings;
                    final String title9 = StringResources.stringResource(2131558502, cmp2);
                    // Same pattern as the default branch: the current colorOscEven value is read
                    // as state, and its update method is remembered unless the model changed or
                    // the slot is empty.
                    final long value9 = ((PackedLong)FlowStates.collectAsState(state3.colorOscEven, cmp2).getValue()).value;
                    final boolean changed9 = cmp2.changed(state3);
                    Object rememberedValue9 = cmp2.rememberedValue();
                    if (changed9 || rememberedValue9 == empty) {
                        rememberedValue9 = new TrackerCommand(1, state3, SettingsScreenModel.class, "updateColorOscEven", "updateColorOscEven-8_81llA(J)V", 0, 0, 11);
                        cmp2.updateRememberedValue(rememberedValue9);
                    }
                    SettingsUiKt.ToggleCard(title9, value9, (Consumer)(BoundReference)rememberedValue9, cmp2, 0x0);
                    final String title10 = StringResources.stringResource(2131558506, cmp2);
                    final long value10 = ((PackedLong)FlowStates.collectAsState(state3.colorOscOdd, cmp2).getValue()).value;
                    final boolean changed10 = cmp2.changed(state3);
                    Object rememberedValue10 = cmp2.rememberedValue();
                    if (changed10 || rememberedValue10 == empty) {
                        rememberedValue10 = new TrackerCommand(1, state3, SettingsScreenModel.class, "updateColorOscOdd", "updateColorOscOdd-8_81llA(J)V", 0, 0, 12);
                        cmp2.updateRememberedValue(rememberedValue10);
                    }
                    SettingsUiKt.ToggleCard(title10, value10, (Consumer)(BoundReference)rememberedValue10, cmp2, 0x0);
                    final String title11 = StringResources.stringResource(2131558497, cmp2);
                    final long value11 = ((PackedLong)FlowStates.collectAsState(state3.colorOscBackground, cmp2).getValue()).value;
                    final boolean changed11 = cmp2.changed(state3);
                    Object rememberedValue11 = cmp2.rememberedValue();
                    if (changed11 || rememberedValue11 == empty) {
                        rememberedValue11 = new TrackerCommand(1, state3, SettingsScreenModel.class, "updateColorOscBackground", "updateColorOscBackground-8_81llA(J)V", 0, 0, 13);
                        cmp2.updateRememberedValue(rememberedValue11);
                    }
                    SettingsUiKt.ToggleCard(title11, value11, (Consumer)(BoundReference)rememberedValue11, cmp2, 0x0);
                    Spacers.spacer(cmp2, LayoutModifiers.height(mod, 12.0f));
                    // This is the same control that kind 1 emits on its own.
                    SettingsUiKt.LineThicknessControl(state3, vibrator, cmp2, 0x0);
                    Spacers.spacer(cmp2, LayoutModifiers.height(mod, 12.0f));
                    SettingsUiKt.LineTypeSelector(state3, cmp2, 0x0);
                    Spacers.spacer(cmp2, LayoutModifiers.height(mod, 12.0f));
                    SettingsUiKt.OscShowGlowToggle(state3, cmp2, 0x0);
                    SettingsUiKt.OscShowPanToggle(state3, cmp2, 0x0);
                    SettingsUiKt.OscShowGridToggle(state3, cmp2, 0x0);
                    SettingsUiKt.OscShowAuraToggle(state3, cmp2, 0x0);
                }
                else {
                    cmp2.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 0 to 3 ignore changedArg and pass updateChangedFlags(1) as the flags. The
            // mapping is 0 buffer duration, 1 line thickness, 2 tracker zoom and 3 stereo
            // separation.
            case 3: {
                SettingsUiKt.StereoSeparationControl(settings, vibrator, (Composer)composerArg, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                SettingsUiKt.TrackerZoomControl(settings, vibrator, (Composer)composerArg, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                SettingsUiKt.LineThicknessControl(settings, vibrator, (Composer)composerArg, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 0: {
                SettingsUiKt.BufferDurationControl(settings, vibrator, (Composer)composerArg, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
