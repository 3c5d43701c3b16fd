package unnamed;

import android.widget.Button;

/* Stand-in: Material3's chip composable (AssistChip), renamed: a Button in the container colour. */
public final class Chips {
    private Chips() {
    }

    public static void render(ChipState chip, Modifier modifier, CornerShape shape, long containerColor, long contentColor,
            long borderColor, long disabledContainerColor, long disabledContentColor, Composer composer, int changed, int changed1) {
        // borderColor and the disabled colours go unused, while Material3's chip draws a border.
        Modifier chipModifier = Modifiers.background(modifier == null ? ModifierFactory.modifier : modifier, containerColor, shape);
        if (chip.onClick != null) {
            chipModifier = Modifiers.clickable(chipModifier, chip.onClick);
        }
        Button view = composer.emitView(Button.class, chipModifier);
        view.setText(chip.label);
        view.setTextColor(ColorValues.toArgb(contentColor));
    }
}
