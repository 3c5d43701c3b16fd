/*
 * Builds one application-wide ThemePalette when the class loads. Its values come from fixed color
 * constants, the shared light and dark base colors, scaled variants of light, and defaults from
 * SchemeTokens. Every role is set by its position in the constructor call. Several values fill
 * more than one slot: light, surface and primary each appear repeatedly.
 */
package unnamed;

public abstract class AppColors {
    public static final ThemePalette colorScheme;

    static {
        long primary = ColorValues.ofLong(4278223103L);
        long secondary = ColorValues.ofLong(4294918144L);
        long background = ColorValues.ofLong(4281348144L);
        // Background and surface get the same constant, so the two roles render identically.
        long surface = ColorValues.ofLong(4281348144L);
        long surfaceVariant = ColorValues.ofLong(4281874488L);
        long surfaceContainerHighest = ColorValues.ofLong(4282400832L);
        long tertiary = ColorValues.ofLong(4278241363L);
        long light = BaseColors.LIGHT;
        // Derived from light with a factor of 0.82. outline and outlineVariant below use 0.12 and
        // 0.2 of the same color.
        long onSurfaceVariant = BaseColors.withAlpha(0.82F, light);
        long surfaceContainerLow = ColorValues.ofLong(4282532418L);
        long dark = BaseColors.DARK;
        long error = ColorValues.ofLong(4291782265L);
        long errorContainer = ColorValues.ofLong(4289724448L);
        long outline = BaseColors.withAlpha(0.12F, light);
        long outlineVariant = BaseColors.withAlpha(0.2F, light);
        long scrim = ColorValues.ofLong(3422552064L);
        Palette defaults = Palettes.DEFAULT;
        long primaryContainer = SchemeTokens.primaryContainer;
        long onPrimaryContainer = SchemeTokens.onPrimaryContainer;
        long inversePrimary = SchemeTokens.inversePrimary;
        long secondaryContainer = SchemeTokens.secondaryContainer;
        long onSecondaryContainer = SchemeTokens.onSecondaryContainer;
        long onTertiary = SchemeTokens.onTertiary;
        long tertiaryContainer = SchemeTokens.tertiaryContainer;
        long onTertiaryContainer = SchemeTokens.onTertiaryContainer;
        long inverseSurface = SchemeTokens.inverseSurface;
        long inverseOnSurface = SchemeTokens.inverseOnSurface;
        long surfaceBright = SchemeTokens.surfaceBright;
        long surfaceContainer = SchemeTokens.surfaceContainer;
        long surfaceDim = SchemeTokens.surfaceDim;
        long primaryFixed = SchemeTokens.primaryFixed;
        long primaryFixedDim = SchemeTokens.primaryFixedDim;
        long onPrimaryFixed = SchemeTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = SchemeTokens.onPrimaryFixedVariant;
        long secondaryFixed = SchemeTokens.secondaryFixed;
        long secondaryFixedDim = SchemeTokens.secondaryFixedDim;
        long onSecondaryFixed = SchemeTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = SchemeTokens.onSecondaryFixedVariant;
        long tertiaryFixed = SchemeTokens.tertiaryFixed;
        long tertiaryFixedDim = SchemeTokens.tertiaryFixedDim;
        long onTertiaryFixed = SchemeTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = SchemeTokens.onTertiaryFixedVariant;
        // All arguments are longs, so swapping two of them still compiles and silently recolors a
        // role; check the constructor's order before editing. light stands in for every foreground
        // slot that is passed light, and surface fills several container slots.
        colorScheme = new ThemePalette(primary, light, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                dark, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, background, light, surface, light, surfaceVariant, onSurfaceVariant, primary,
                inverseSurface, inverseOnSurface, error, light, errorContainer, light, outline, outlineVariant, scrim,
                surfaceBright, surfaceDim, surface, surfaceContainerHighest, surfaceContainerLow, surface,
                surfaceContainer, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed,
                secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim,
                onTertiaryFixed, onTertiaryFixedVariant);
    }
}
