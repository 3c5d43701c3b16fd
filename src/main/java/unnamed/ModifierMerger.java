package unnamed;

/**
 * Composable singletons of the about screen: the screen's root content (shapeLarge, which
 * InfoScreenActivity sets) and the column pieces ComposeLambdaDispatcher holds, each wrapped once.
 * The library part of this merged class (merge) comes from ModifierMaterializer.
 */
public final class ModifierMerger extends ModifierMaterializer {
    /** The header row: the app's icon and name (dispatcher case 1). */
    public static final Layout2 aboutHeader = new Layout2(new ComposeLambdaDispatcher(1), false, -1540331862);
    /** The credits column with its link items (case 2). */
    public static final Layout2 aboutCredits = new Layout2(new ComposeLambdaDispatcher(2), false, 1071349707);
    /** The version line read from the package (case 3). */
    public static final Layout2 aboutVersion = new Layout2(new ComposeLambdaDispatcher(3), false, -1211085492);
    /** The app's title and description (case 10). */
    public static final Layout2 aboutIntro = new Layout2(new ComposeLambdaDispatcher(10), false, 1813604413);
    /** The credits title (case 11). */
    public static final Layout2 aboutCreditsTitle = new Layout2(new ComposeLambdaDispatcher(11), false, -657342386);
    /** The section title with the info icon (case 12). */
    public static final Layout2 aboutSection = new Layout2(new ComposeLambdaDispatcher(12), false, 1478201215);
    /** The about screen's root content. */
    public static final Layout2 shapeLarge = new Layout2(new AboutContent(0, null, null, null, 0), false, 598263021);

    private ModifierMerger() {
    }
}
