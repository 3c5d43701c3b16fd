/*
 * Composes the settings screen directly against the UiComposer: invoke unpacks the composer and
 * change flags and calls settingsScreen, which opens a restart group, lays out a top-aligned
 * scrolling column and fills it with a headline and three section cards. The three section bodies
 * are ColorSettingsContent lambdas kept in the composer's remembered slot, so they are rebuilt
 * only when the view model or the vibrator changes. After the group ends, the restart scope is
 * pointed at a fresh ContentBuilder, so a later recomposition reruns settingsScreen for the same
 * activity.
 */
package unnamed;

import android.os.Vibrator;

import de.telnevio.smopplayer.ConfigurationActivity;
import de.telnevio.smopplayer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ConfigurationActivity's content (kind 0): the settings screen, a scrolling column of its title and
 * three sections (the tracker view with its theme preset, the oscilloscope, playback), each section's
 * controls composed by ColorSettingsContent.
 */
public final class ContentBuilder implements Function2<Object, Object, Object> {
    public final ConfigurationActivity activity;
    public final int kind;

    public ContentBuilder(ConfigurationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and the flags arrive untyped through Function2, so any other argument types
        // fail here with ClassCastException.
        settingsScreen(this.activity, (UiComposer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public static final void settingsScreen(ConfigurationActivity activity, UiComposer sc, int changed) {
        sc.startRestartGroup(-1969823187);
        // The body is skipped only when the flags allow it; in that case skipToGroupEnd below
        // keeps the composer's slots in step.
        if (sc.shouldExecute(changed & 1, changed != 0)) {
            SettingsScreenModel model = (SettingsScreenModel) activity.settingsViewModel.getValue();
            Vibrator vibrator = activity.getSystemService(Vibrator.class);
            TextStyles styles = (TextStyles) sc.consume(LocalTextStyles.instance);
            // Opens the column node that endNode(true) closes at the end of this branch, so the
            // two must stay paired.
            startNode(sc, Modifiers.padding(Modifiers.verticalScroll(LayoutModifiers.fillMaxSize), 16.0F));
            Texts.text(StringResources.stringResource(R.string.settings_title, sc), Modifiers.padding(LayoutModifiers.base, 8.0F), 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 1, 0, styles.headlineStyle, sc, 0, 0, 131070);
            // The section bodies are made once per view model and vibrator; 6 marks them static.
            boolean inputsChanged = sc.changed(model) | sc.changed(vibrator);
            Object sections = sc.rememberedValue();
            // Markers.empty means the slot has never been filled, as on the first composition.
            if (inputsChanged || sections == Markers.empty) {
                sections = new ComposableLambdaImpl[]{
                        new ComposableLambdaImpl(new ColorSettingsContent(model, vibrator, 6), true, 1447372542),
                        new ComposableLambdaImpl(new ColorSettingsContent(model, vibrator, 5), true, -1100402721),
                        new ComposableLambdaImpl(new ColorSettingsContent(model, vibrator, 4), true, -1350519938)};
                sc.updateRememberedValue(sections);
            }
            ComposableLambdaImpl[] bodies = (ComposableLambdaImpl[]) sections;
            // Only the tracker section gets the model, so only it shows the theme preset selector;
            // the other two sections pass null.
            section(StringResources.stringResource(R.string.settings_section_tracker, sc), model, bodies[0], styles, sc);
            section(StringResources.stringResource(R.string.settings_section_oscilloscope, sc), null, bodies[1], styles, sc);
            section(StringResources.stringResource(R.string.settings_section_playback, sc), null, bodies[2], styles, sc);
            sc.endNode(true);
        } else {
            sc.skipToGroupEnd();
        }
        RestartScope scope = sc.endRestartGroup();
        // A null scope means there is nothing to restart, so no block is set.
        if (scope != null) {
            scope.block = new ContentBuilder(activity, 0);
        }
    }

    /** A section: its title over a rounded card; the tracker section starts with the theme preset. */
    private static void section(String title, SettingsScreenModel themed, ComposableLambdaImpl body, TextStyles styles, UiComposer sc) {
        // The replace group opened here closes last, after the card node has been ended.
        sc.startReplaceGroup(-1035962270);
        Texts.text(title, Modifiers.paddingOf(LayoutModifiers.base, 8.0F, 16.0F, 8.0F, 8.0F, 0), 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                styles.titleStyle, sc, 0, 0, 131070);
        // The card background is the palette's container colour at 25 percent alpha, with padding
        // and corner radius of 12.
        ColorPalette palette = (ColorPalette) sc.consume(LocalColorPalette.instance);
        startNode(sc, Modifiers.background(Modifiers.padding(LayoutModifiers.base, 12.0F), ColorValues.withAlpha(0.25F, palette.containerColor),
                RoundedShapes.rounded(12.0F)));
        if (themed != null) {
            SettingsUiKt.ThemePresetSelector(themed, sc, 0);
        }
        // The body runs inside the card node after the optional preset, so its controls follow the
        // selector.
        body.invoke(sc, 6);
        sc.endNode(true);
        sc.endReplaceGroup();
    }

    private static void startNode(UiComposer sc, Modifier modifier) {
        BrowserScreens.startNode(sc, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0), modifier);
    }
}
