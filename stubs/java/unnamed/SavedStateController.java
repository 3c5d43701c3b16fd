package unnamed;

/* Stand-in: AndroidX savedstate's SavedStateRegistryController; its registry is the app's
 * saved-state registry (the first-commit TypedHolder), set by whoever wires it. */
public final class SavedStateController {
    public Object registry;
}
