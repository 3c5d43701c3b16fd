package unnamed;

import android.view.Gravity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Stand-in: Compose UI's Dialog and Material3's DropdownMenu (a popup), renamed: the content is a
   column on a rounded surface, centred over a dimmed layer that covers the window (an overlay node of
   the composer); a tap on the dimmed layer is a dismiss request, and so is a back press while it is
   shown (through the activity's BackDispatcher, as a dialog's window or a focusable popup takes it). */
public final class Dialogs {
    private static final LayoutAlignment CENTER = new LayoutAlignment(Gravity.CENTER);
    private static final long SCRIM = ColorValues.fromArgb(0x99000000);
    private static final long SURFACE = ColorValues.fromArgb(0xFF2B2930);

    private Dialogs() {
    }

    /**
     * Compose UI's Dialog draws no background of its own; here the content always sits on a 320 dp
     * wide, padded, rounded surface.
     */
    public static void dialog(Function0<?> onDismissRequest, Function2<Object, Object, ?> content, Composer composer) {
        composer.startReplaceGroup(-2032877254);
        // The latest dismiss request; registered once, released when the overlay leaves the composition.
        Object latest = composer.rememberedValue();
        if (latest == ComposerConstants.EMPTY) {
            latest = new Function0<?>[1];
            composer.updateRememberedValue(latest);
        }
        Function0<?>[] request = (Function0<?>[]) latest;
        request[0] = onDismissRequest;
        if (composer.rememberedValue() == ComposerConstants.EMPTY && composer.context instanceof ComponentActivity) {
            composer.updateRememberedValue(((ComponentActivity) composer.context).backDispatcher().addOverlay(() -> request[0].invoke()));
        }
        composer.startOverlayNode();
        composer.createNode(NodeProperties.constructor);
        composer.setModifier(Modifiers.clickable(Modifiers.background(LayoutModifiers.fillMaxSize, SCRIM, null), onDismissRequest));
        composer.startNode();
        composer.createNode(NodeProperties.constructor);
        composer.setPolicy(new ColumnMeasurePolicy(Arrangements.top, Alignments.columnAlignment));
        // The surface takes its own taps, so they do not reach the dimmed layer.
        Modifier surface = Modifiers.background(Modifiers.padding(LayoutModifiers.width(ModifierFactory.modifier, 320.0F), 16.0F), SURFACE,
                RoundedShapes.rounded(16.0F));
        composer.setModifier(Modifiers.clickable(LayoutModifiers.align(surface, CENTER, 0), () -> Unit.INSTANCE));
        content.invoke(composer, 0);
        composer.endNode(true);
        composer.endNode(true);
        composer.endReplaceGroup();
    }

    /**
     * Material3 anchors the menu by its parent with no dimming; here it opens as the centred,
     * dimmed dialog.
     */
    public static void dropdownMenu(boolean expanded, Function0<?> onDismissRequest, Function2<Object, Object, ?> content, Composer composer) {
        composer.startReplaceGroup(-1808712946);
        if (expanded) {
            dialog(onDismissRequest, content, composer);
        }
        composer.endReplaceGroup();
    }
}
