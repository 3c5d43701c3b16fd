/*
 * Holds prebuilt composable singletons and draws one browser row as a column node. entryRow builds
 * a clickable, padded modifier and tints it for the current row. It then emits the title, an
 * optional detail line from detailOf and, for some entry types, an action button. entryKey gives a
 * row's string key. The composable fields are created once when the class loads, so every use
 * shares the same instance.
 */
package unnamed;

import android.content.Context;

import de.telnevio.smopplayer.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable singletons of the about screen: the screen's root content (shapeLarge, which
 * InfoScreenActivity sets) and the column pieces ComposeLambdaDispatcher holds, each wrapped once;
 * and the browser's row with its key.
 * The library part of this merged class (merge) comes from ModifierMaterializer.
 */
public final class ModifierMerger extends ModifierMaterializer {
    /** The header row: the app's icon and name (dispatcher case 1). */
    public static final ComposableLambdaImpl aboutHeader = new ComposableLambdaImpl(new ComposeLambdaDispatcher(1), false, -1540331862);
    /** The credits column with its link items (case 2). */
    public static final ComposableLambdaImpl aboutCredits = new ComposableLambdaImpl(new ComposeLambdaDispatcher(2), false, 1071349707);
    /** The version line read from the package (case 3). */
    public static final ComposableLambdaImpl aboutVersion = new ComposableLambdaImpl(new ComposeLambdaDispatcher(3), false, -1211085492);
    /** The app's title and description (case 10). */
    public static final ComposableLambdaImpl aboutIntro = new ComposableLambdaImpl(new ComposeLambdaDispatcher(10), false, 1813604413);
    /** The credits title (case 11). */
    public static final ComposableLambdaImpl aboutCreditsTitle = new ComposableLambdaImpl(new ComposeLambdaDispatcher(11), false, -657342386);
    /** The section title with the info icon (case 12). */
    public static final ComposableLambdaImpl aboutSection = new ComposableLambdaImpl(new ComposeLambdaDispatcher(12), false, 1478201215);
    /** The about screen's root content. */
    public static final ComposableLambdaImpl shapeLarge = new ComposableLambdaImpl(new AboutContent(0, null, null, null, 0), false, 598263021);

    private ModifierMerger() {
    }

    /** The id a row's track has in the player, or its title for rows that play nothing. */
    public static final String entryKey(SourceEntry item) {
        // Only ArchiveSource rows go through playlist items; any other entry is keyed by its
        // title, so two such rows with equal titles share a key.
        return item instanceof ArchiveSource ? PlaylistItems.identity(PlaylistItems.fromEntry((ArchiveSource) item)) : SourceItems.titleOf(item);
    }

    /**
     * One browser row: its title over a line that says what it is (a file's size and artist, a
     * folder, an archive), highlighted while it plays or holds what plays. A tap plays or opens it,
     * a long press or its action button offers its actions.
     */
    public static final void entryRow(SourceEntry item, Function0 onPlay, Function0 onAction, Function1 onLongPress, Object unused, boolean matchesTitle,
                                      boolean isCurrent, boolean matchesAlbum, float indent, Composer composer, int changed, int defaults) {
        // This group is closed by endRestartGroup at the end; the body has no early return, so
        // every call reaches it.
        composer.startRestartGroup(-1903475125);
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        // A long press always passes TRUE to onLongPress, while a tap calls onPlay directly.
        Function0<Object> longPress = () -> onLongPress.invoke(Boolean.TRUE);
        // The padding comes after combinedClickable in the chain, so the padded area is part of
        // what reacts to taps.
        Modifier modifier = Modifiers.paddingOf(Modifiers.combinedClickable(LayoutModifiers.base, onPlay, longPress), 8.0F, 6.0F, 8.0F, 6.0F, 0);
        // Only the current row or one matching the album gets the container background;
        // matchesTitle alone recolours just the title below.
        if (isCurrent || matchesAlbum) {
            modifier = Modifiers.background(modifier, ((ColorPalette) composer.consume(LocalColorPalette.instance)).containerColor, null);
        }
        // The key hash and local scope are read before the node starts, then written onto the new
        // or reused node by the setters below.
        int keyHash = Long.hashCode(composer.compositeKeyHash);
        ScopeContext localScope = composer.currentCompositionLocalScope();
        Modifier combinedModifier = merge(composer, modifier);
        composer.startNode();
        // A fresh node is created only while inserting; on recomposition the existing node is
        // reused and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(NodeProperties.constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, NodeProperties.measurePolicy, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0));
        NodeUpdater.set(composer, NodeProperties.localScope, localScope);
        NodeUpdater.setInt(composer, keyHash, NodeProperties.compositeKeyHash);
        NodeUpdater.reset(composer, NodeProperties.reset);
        NodeUpdater.set(composer, NodeProperties.modifier, combinedModifier);
        TextStyles styles = (TextStyles) composer.consume(LocalTextStyles.instance);
        long titleColor = isCurrent || matchesTitle ? ((ColorPalette) composer.consume(LocalColorPalette.instance)).primaryColor : 0L;
        // The up and add-folder rows show fixed strings in place of their own titles.
        String title = item instanceof DemoRequest ? context.getString(R.string.browser_up)
                : item instanceof ExternalRequest ? context.getString(R.string.browser_add_folder) : SourceItems.titleOf(item);
        Texts.text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, styles.titleStyle, composer, 0, 0, 131066);
        String detail = detailOf(context, item);
        // Entry types detailOf does not know show only the title.
        if (detail != null) {
            Texts.text(detail, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, styles.captionStyle, composer, 0, 0, 131070);
        }
        // Only files, folders and playlists get the action button; zip entries, zip files and the
        // up and add-folder rows show none.
        if (item instanceof ArchiveSource || item instanceof DirectoryRequest || item instanceof PlaylistRequest) {
            Buttons.textButton(context.getString(R.string.browser_actions), onAction, ModifierFactory.modifier, composer);
        }
        composer.endNode(true);
        RestartScope scope = composer.endRestartGroup();
        // Clearing block leaves the scope with no restart lambda, so the row is redrawn only as
        // part of its caller.
        if (scope != null) {
            scope.block = null;
        }
    }

    private static String detailOf(Context context, SourceEntry item) {
        if (item instanceof ArchiveSource) {
            ArchiveSource file = (ArchiveSource) item;
            // A null sizeLabelKb means no size part; otherwise it is formatted into the KB string.
            String size = file.sizeLabelKb == null ? null : context.getString(R.string.browser_size_kb, file.sizeLabelKb);
            // Artist "X" with size label S gives "X • S"; without an artist just S, without a size
            // just "X", and with neither null, so the row draws no detail line.
            return file.artist == null ? size : size == null ? file.artist : file.artist + " \u2022 " + size;
        }
        // Folders and entries inside a zip share the folder caption.
        if (item instanceof DirectoryRequest || item instanceof ZipEntryRequest) {
            return context.getString(R.string.browser_folder);
        }
        if (item instanceof ZipFileRequest) {
            // A zip file always shows a size, unlike an archive file, whose size may be missing.
            return context.getString(R.string.browser_archive) + " \u2022 " + context.getString(R.string.browser_size_kb, ((ZipFileRequest) item).sizeKb);
        }
        return null;
    }
}
