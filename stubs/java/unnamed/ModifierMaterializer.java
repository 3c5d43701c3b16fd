package unnamed;

/* Stand-in: Compose UI's ComposedModifierKt.materializeModifier, which R8 merged into the app's
 * ModifierMerger; ModifierMerger extends this so its callers reach merge through it. Composed
 * modifiers are not used, so the modifier is already material. */
public class ModifierMaterializer {
    protected ModifierMaterializer() {
    }

    public static Modifier merge(Composer composer, Modifier modifier) {
        return modifier;
    }
}
