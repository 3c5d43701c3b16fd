package unnamed;

/* Stand-in: Compose UI's AndroidCompositionLocals (LocalContext), renamed; ContentSetter provides the activity. */
public final class AndroidLocals {
    public static final CompositionLocal localContext = new CompositionLocal(null);

    private AndroidLocals() {
    }
}
