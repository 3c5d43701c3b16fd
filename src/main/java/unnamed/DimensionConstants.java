/*
 * Exposes one shared default spacing value, copied from ModifierMerger.spacing when the class
 * initializes.
 */
package unnamed;

public abstract class DimensionConstants {
    public static final float DEFAULT_SPACING = ModifierMerger.spacing;
}
