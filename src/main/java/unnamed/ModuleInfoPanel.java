/*
 * Renders a module's info text as a scrolling Compose panel. ShowModuleDetails collects the
 * model's info lines and the theme's colours as state. It splits the lines after the first into
 * blank-line-separated blocks and uses classifyEntries to place each block among samples,
 * instruments and metadata. It then builds a remembered list of title, header, entry and spacer
 * rows for a LazyColumn. trimNumberedEntries, isNumericPrefixed and extractPrefix do the
 * line-level parsing behind those steps. ShowEntryList, ShowSectionHeader and ShowSubtitle are
 * separate composables that draw entry lines and headings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ModuleInfoPanel
{
    /**
     * classifyEntries matches these key names against a line's prefix after lower-casing it with
     * Locale.ROOT, so "Title: x" and "CHANNELS: 4" both count as keyed. The lookup is exact, so a
     * prefix such as "sample name" does not match.
     */
    public static final Set METADATA_KEYS = SetsKt.setOf(new String[] { "type", "typelong", "channels", "patterns", "orders", "samples", "instruments", "tracker", "format", "title", "message" });

    /**
     * Draws each string of entries as one monospace line (15sp text, 17sp line height) in a column
     * with a rounded(8) background and padding arguments 8 and 4. A 1-high spacer goes between
     * lines. Elements must be Strings, or the cast fails. The restart lambda gets the same
     * arguments and the caller's original changed value, not the computed flags.
     */
    public static final void ShowEntryList(final List entries, final long textColor, final long backgroundColor, final Composer composer, final int changed) {
        composer.startRestartGroup(-477978567);
        // For each argument, 4/32/256 mean composer.changedInstance or changed reported a change and 2/16/128 mean it
        // did not. The test below is false only when all three are unchanged and bit 0 of changed
        // is clear.
        final int flags = changed | (composer.changedInstance(entries) ? 4 : 2) | (composer.changed(textColor) ? 32 : 16) | (composer.changed(backgroundColor) ? 256 : 128);
        RestartScope scope;
        if (composer.shouldExecute(flags & 0x1, (flags & 0x93) != 0x92)) {
            // An empty list ends the restart group at once, before startNode, so no column or
            // background is emitted. It registers EntryListRestart with last argument 0, where the
            // normal path passes 1.
            if (entries.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new EntryListRestart(entries, textColor, backgroundColor, changed, 0);
                }
                return;
            }
            final Modifier modifier = Modifiers.padding(Modifiers.background(LayoutModifiers.base, backgroundColor, RoundedShapes.rounded(8.0f)), 8.0f, 4.0f);
            final ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0);
            // The key hash, the current locals and the materialized modifier are gathered before
            // startNode, because the node setters below write them onto the node.
            final int keyHash = Long.hashCode(composer.compositeKeyHash);
            final ScopeContext locals = composer.currentCompositionLocalScope();
            final Modifier materialized = ModifierMaterializer.merge(composer, modifier);
            // Opens the column node. createNode builds a new one while the composer is inserting,
            // and useNode reuses the existing one otherwise. The NodeUpdater calls then write
            // measure policy, locals, key hash and modifier before any child text is emitted.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeProperties.constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeProperties.measurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeProperties.localScope, locals);
            NodeUpdater.setInt(composer, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(composer, NodeProperties.reset);
            NodeUpdater.set(composer, NodeProperties.modifier, materialized);
            // Groups all per-line children under one replace group with a fixed key. The first
            // endNode(false) after the loop closes it.
            composer.startReplaceGroup(143146203);
            final Iterator iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final int nextIndex = index + 1;
                // index turns negative only after the int wraps past Integer.MAX_VALUE elements.
                // throwIndexOverflow reports that, and the throw null after it just ends the
                // branch.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final String line = (String) next;
                final long textSize = TextUnits.sp(15);
                final long lineSize = TextUnits.sp(17);
                // Shifting by 3 moves textColor's change bits (16/32) to 128/256, the slot of
                // Texts.textWithFont's third argument.
                Texts.textWithFont(line, Modifiers.padding(LayoutModifiers.base, 0.0f, 1.0f, 1), textColor, textSize, null, FontFamily.monospace, 0L, null, lineSize, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | 0x6030, 48, 259944);
                // Every line except the last is followed by a small spacer.
                if (index != entries.size() - 1) {
                    composer.startReplaceGroup(-1782846171);
                    Spacers.spacer(composer, LayoutModifiers.height(ModifierFactory.modifier, 1.0f));
                    composer.endNode(false);
                }
                else {
                    composer.startReplaceGroup(-1782776979);
                    composer.endNode(false);
                }
                index = nextIndex;
            }
            // Closes the loop group opened by startReplaceGroup(143146203) first, then the column node, in that
            // order.
            composer.endNode(false);
            composer.endNode(true);
        }
        else {
            // When shouldExecute returns false, the body is skipped and the previously emitted
            // output stays in place.
            composer.skipToGroupEnd();
        }
        // The drawn path and the skipped path both end here and register EntryListRestart with
        // last argument 1.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new EntryListRestart(entries, textColor, backgroundColor, changed, 1);
    }

    /**
     * Draws text as one semi-bold monospace 18sp line with padding arguments 0 and 2. Its restart
     * passes 0 to TextLineRestart, where ShowSubtitle passes 1.
     */
    public static final void ShowSectionHeader(final String text, final long color, final Composer composer, final int changed) {
        composer.startRestartGroup(-1895770805);
        // Change bits are 4/2 for text via composer.changed and 32/16 for color. (flags & 0xE)
        // forwards the bits of text to Texts.textWithFont, and the shift moves color's bits to 128/256.
        final int flags = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(color) ? 32 : 16);
        // Example: changed=0 with neither argument changed gives flags 2|16 = 0x12, so the second
        // argument is false and the body may be skipped.
        if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
            final Modifier modifier = Modifiers.padding(LayoutModifiers.base, 0.0f, 2.0f, 1);
            Texts.textWithFont(text, modifier, color, TextUnits.sp(18), FontWeight.semiBold, FontFamily.monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | (flags & 0xE) | 0x186030, 0, 261928);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new TextLineRestart(changed, 0, color, text);
    }
    
    /**
     * Top-level info panel for one module. The row list is rebuilt only when the info lines or any
     * of the four resource strings change, so the parsing below runs once per distinct input. The
     * resulting rows drive a launched effect and the LazyColumn's content lambda, and both are
     * remembered against the rows and their other inputs.
     */
    public static final void ShowModuleDetails(final ModuleViewModel model, final ThemeState theme, final Composer composer, final int changed) {
        composer.startRestartGroup(-906726649);
        final int flags = changed | (composer.changedInstance(model) ? 4 : 2) | (composer.changedInstance(theme) ? 32 : 16);
        if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
            // Both flows are read as state, so a new emission of info lines or of the colour
            // scheme leads to a fresh pass through this function.
            final State linesState = FlowStates.collectAsState(model.infoLines, composer);
            final State colorsState = FlowStates.collectAsState(theme.colorScheme, composer);
            final Object[] listStateInputs = new Object[0];
            final Saver listStateSaver = LazyListState.Saver;
            // The factory IndexedLambda(13) is remembered, so rememberSaveable receives the same
            // instance on every pass; only the first pass creates it.
            Object listStateInit = composer.rememberedValue();
            if (listStateInit == ComposerConstants.EMPTY) {
                listStateInit = new IndexedLambda(13);
                composer.updateRememberedValue(listStateInit);
            }
            // With no inputs and LazyListState.Saver, the list state is kept across passes and
            // restored from saved state rather than recreated.
            final LazyListState listState = (LazyListState) RememberSaveable.rememberSaveable(listStateInputs, listStateSaver, (Function0) listStateInit, composer, 384);
            // The resource string is only the default title; a non-blank first info line replaces
            // it further down.
            String title = StringResources.stringResource(2131558703, composer);
            final String samplesHeader = StringResources.stringResource(2131558704, composer);
            final String instrumentsHeader = StringResources.stringResource(2131558701, composer);
            final String metaHeader = StringResources.stringResource(2131558702, composer);
            // Uses | rather than || so every composer.changed call runs on each pass, even after one
            // reports a change.
            final boolean inputsChanged = composer.changed((List) linesState.getValue()) | composer.changed(title) | composer.changed(samplesHeader) | composer.changed(instrumentsHeader) | composer.changed(metaHeader);
            Object rows = composer.rememberedValue();
            // Remembered rows are reused unless an input changed. On the first pass
            // rememberedValue is ComposerConstants.EMPTY, which also forces a build.
            if (inputsChanged || rows == ComposerConstants.EMPTY) {
                final List lines = (List) linesState.getValue();
                final List emptyList = CollectionsKt.emptyList();
                buildRows: {
                    // No lines at all gives no rows, not even a title row.
                    if (lines.isEmpty()) {
                        rows = emptyList;
                    }
                    else {
                        // Lines after the first are split into blocks separated by blank lines.
                        final ArrayList blocks = new ArrayList();
                        final ArrayList block = new ArrayList();
                        // Example: lines ["Song", "", "1: kick", "2: snare", "", "", "type: mod"]
                        // give blocks [["1: kick", "2: snare"], ["type: mod"]]. The first line is
                        // left for the title, a run of blank lines closes only one block, and an
                        // empty block is never added.
                        for (final Object next : CollectionsKt.drop(lines, 1)) {
                            final String line = (String) next;
                            if (StringsKt.isBlank(line)) {
                                if (!block.isEmpty()) {
                                    blocks.add(CollectionsKt.toList(block));
                                    block.clear();
                                }
                                continue;
                            }
                            block.add(line);
                        }
                        // Flushes the final block, which has no blank line after it.
                        if (!block.isEmpty()) {
                            blocks.add(CollectionsKt.toList(block));
                        }
                        InfoSections sections;
                        // If every line after the first is blank, all three sections are empty.
                        if (blocks.isEmpty()) {
                            sections = new InfoSections(emptyList, emptyList, emptyList);
                        }
                        else {
                            List first = (List) CollectionsKt.getOrNull(blocks, 0);
                            if (first == null) {
                                first = emptyList;
                            }
                            List second = (List) CollectionsKt.getOrNull(blocks, 1);
                            if (second == null) {
                                second = emptyList;
                            }
                            final ArrayList rest = new ArrayList();
                            // Blocks from the third onward are flattened into one list; with two
                            // or fewer blocks, rest is empty.
                            for (final Object next : CollectionsKt.drop(blocks, 2)) {
                                CollectionsKt.addAll(rest, (Iterable) next);
                            }
                            final int size = blocks.size();
                            // Placement depends on the block count and on the ordinal from
                            // classifyEntries. With one block, ordinal 0 puts it first in
                            // InfoSections and ordinal 1 puts it third. With two blocks the first
                            // is always first, and the second goes second for ordinal 0 or third
                            // for ordinal 1. With three or more, ordinal 0 gives (first, second,
                            // rest) and ordinal 1 gives (first, empty, second followed by rest).
                            // Any other ordinal calls Errors.noBranchMatched and returns.
                            if (size != 1) {
                                if (size != 2) {
                                    final int ordinal = classifyEntries(second).ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            Errors.noBranchMatched();
                                            return;
                                        }
                                        sections = new InfoSections(first, emptyList, CollectionsKt.plus(second, rest));
                                    }
                                    else {
                                        sections = new InfoSections(first, second, rest);
                                    }
                                }
                                else {
                                    final int ordinal = classifyEntries(second).ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            Errors.noBranchMatched();
                                            return;
                                        }
                                        sections = new InfoSections(first, emptyList, second);
                                    }
                                    else {
                                        sections = new InfoSections(first, second, emptyList);
                                    }
                                }
                            }
                            else {
                                final int ordinal = classifyEntries(first).ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        Errors.noBranchMatched();
                                        return;
                                    }
                                    sections = new InfoSections(emptyList, emptyList, first);
                                }
                                else {
                                    sections = new InfoSections(first, emptyList, emptyList);
                                }
                            }
                        }
                        // Example: a first line "My Song" replaces the resource title, while "   "
                        // keeps it.
                        String firstLine = (String) CollectionsKt.firstOrNull(lines);
                        if (firstLine == null) {
                            firstLine = "";
                        }
                        if (!StringsKt.isBlank(firstLine)) {
                            title = firstLine;
                        }
                        // For samples and instruments, only numbered lines up to the last one that
                        // has a value are kept.
                        final List sampleEntries = trimNumberedEntries(sections.samples);
                        final List instrumentEntries = trimNumberedEntries(sections.instruments);
                        final ArrayList metaLines = new ArrayList();
                        final Iterator iterator = sections.meta.iterator();
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            if (!StringsKt.isBlank((String) next)) {
                                metaLines.add(next);
                            }
                        }
                        List metaEntries;
                        List fallback;
                        if (metaLines.isEmpty()) {
                            metaEntries = emptyList;
                            fallback = metaEntries;
                        }
                        else {
                            // Consecutive duplicate lines are kept once.
                            final ArrayList distinct = new ArrayList();
                            metaEntries = distinct;
                            fallback = emptyList;
                            final int count = metaLines.size();
                            String previous = null;
                            int i = 0;
                            while (i < count) {
                                final Object next = metaLines.get(i);
                                i++;
                                final String line = (String) next;
                                // Each line is compared only with the one just before it, so ["a",
                                // "a", "b", "a"] gives ["a", "b", "a"].
                                if (!Intrinsics.areEqual(line, previous)) {
                                    distinct.add(line);
                                }
                                previous = line;
                            }
                        }
                        // The last of the remaining lines is dropped when the last two both have a
                        // key containing "type" (ignoring case) and equal values after the colon
                        // (ignoring case). Example: "Type: ProTracker" followed by "TypeLong:
                        // protracker" keeps only "Type: ProTracker". A line without ':' has key
                        // and value "".
                        if (metaEntries.size() >= 2) {
                            final String last = (String) CollectionsKt.last(metaEntries);
                            final String beforeLast = (String) metaEntries.get(metaEntries.size() - 2);
                            final String lastValue = StringsKt.trim(StringsKt.substringAfter(last, ":", "")).toString();
                            final String beforeLastValue = StringsKt.trim(StringsKt.substringAfter(beforeLast, ":", "")).toString();
                            final String lastKey = extractPrefix(last);
                            if (StringsKt.contains(extractPrefix(beforeLast), "type", true) && StringsKt.contains(lastKey, "type", true) && StringsKt.equals(lastValue, beforeLastValue, true)) {
                                metaEntries = CollectionsKt.dropLast(metaEntries, 1);
                            }
                        }
                        // Row order is title, spacer, then a header row and an entries row for
                        // each non-empty section. A spacer goes before every section except the
                        // first one shown. Example: samples and meta only give [Title, Spacer,
                        // Header, Entries(SAMPLE), Spacer, Header, Entries(META)].
                        final List builder = CollectionsKt.createListBuilder();
                        builder.add(new TitleRow(title));
                        final SpacerRow spacer = SpacerRow.INSTANCE;
                        builder.add(spacer);
                        boolean hasSection;
                        if (!sampleEntries.isEmpty()) {
                            builder.add(new HeaderRow(samplesHeader));
                            builder.add(new EntriesRow(SectionType.SAMPLE, sampleEntries));
                            hasSection = true;
                        }
                        else {
                            hasSection = false;
                        }
                        if (!instrumentEntries.isEmpty()) {
                            if (hasSection) {
                                builder.add(spacer);
                            }
                            builder.add(new HeaderRow(instrumentsHeader));
                            builder.add(new EntriesRow(SectionType.INSTRUMENT, instrumentEntries));
                            hasSection = true;
                        }
                        if (!metaEntries.isEmpty()) {
                            if (hasSection) {
                                builder.add(spacer);
                            }
                            builder.add(new HeaderRow(metaHeader));
                            builder.add(new EntriesRow(SectionType.META, metaEntries));
                        }
                        final List built = CollectionsKt.build(builder);
                        // Trailing spacer rows are left out.
                        if (!built.isEmpty()) {
                            // Walks backwards to the last non-spacer row. After previous(),
                            // nextIndex() is that row's index, so take(index + 1) keeps it.
                            // Example: with every section empty, built is [Title, Spacer]; the
                            // walk passes Spacer, stops at Title, and take(1) leaves [Title].
                            final ListIterator listIterator = built.listIterator(built.size());
                            while (true) {
                                if (!listIterator.hasPrevious()) {
                                    break;
                                }
                                if (!(listIterator.previous() instanceof SpacerRow)) {
                                    rows = CollectionsKt.take(built, listIterator.nextIndex() + 1);
                                    // Leaves the labelled block, so the assignment of fallback
                                    // below does not overwrite rows.
                                    break buildRows;
                                }
                            }
                        }
                        rows = fallback;
                    }
                }
                // The built rows, empty or not, are stored for reuse on later passes.
                composer.updateRememberedValue(rows);
            }
            final List rowList = (List) rows;
            final Object[] stateInputs = new Object[0];
            Object stateInit = composer.rememberedValue();
            if (stateInit == ComposerConstants.EMPTY) {
                stateInit = new IndexedLambda(14);
                composer.updateRememberedValue(stateInit);
            }
            // Another saveable state with no inputs, created by the remembered IndexedLambda(14)
            // factory and handed to the effect below.
            final MutableState savedState = (MutableState) RememberSaveable.rememberSaveable(stateInputs, (Function0) stateInit, composer, 48);
            // The suspend lambda is rebuilt when the rows instance, the saved state or the list
            // state changes.
            final boolean effectChanged = composer.changedInstance(rowList) | composer.changed(savedState) | composer.changed(listState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == ComposerConstants.EMPTY) {
                effect = new IndexedSuspendLambda(rowList, listState, savedState, null, 12);
                composer.updateRememberedValue(effect);
            }
            // rowList is passed as the effect's key together with the remembered suspend lambda.
            LaunchedEffects.launchedEffect(rowList, (Function2) effect, composer);
            // Heading and body colours come from the collected palette. The base colour only feeds
            // the luminance test below.
            final long headingColor = ((ColorPalette) colorsState.getValue()).primaryColor;
            final long bodyColor = ((ColorPalette) colorsState.getValue()).onSurfaceVariantColor;
            final long baseColor = ((ColorPalette) colorsState.getValue()).secondaryColor;
            final ColorSpace2 colorSpace = ColorValue.colorSpace(baseColor);
            // The luminance below assumes an RGB colour space, so any other space is reported
            // through ErrorUtil.throwIllegalArgument first.
            if (!ColorModel.equals(colorSpace.model, Rgb.RGB)) {
                ErrorUtil.throwIllegalArgument("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorModel.toString(colorSpace.model));
            }
            // Relative luminance of the base colour; very dark bases use another scheme colour for the overlay.
            final DoubleFunction transfer = ((Rgb) colorSpace).eotfFunc;
            final double red = transfer.invoke(ColorValue.red(baseColor));
            final double green = transfer.invoke(ColorValue.green(baseColor));
            // Example: a black base gives 0 on every channel, so luminance is 0 and the overlay
            // takes onSurfaceColor. A white base gives 1 and takes secondaryColor.
            float luminance = (float) (transfer.invoke(ColorValue.blue(baseColor)) * 0.0722 + (green * 0.7152 + 0.2126 * red));
            if (luminance < 0.0f) {
                luminance = 0.0f;
            }
            // Luminance is clamped to 0..1. Below 0.1 the overlay uses the scheme's onSurface colour,
            // otherwise its secondary, both passed with 0.1.
            final long overlayColor = ColorValue.withAlpha(0.1f, (luminance > 1.0f ? 1.0f : luminance) < 0.1f ? ((ColorPalette) colorsState.getValue()).onSurfaceColor : ((ColorPalette) colorsState.getValue()).secondaryColor);
            // The content colour comes from LocalContentColor and is also passed at alpha 0.82 as
            // a dimmed variant.
            final long contentColor = ((ColorValue) composer.consume(LocalContentColor.instance)).value;
            final long dimmedContentColor = ColorValue.withAlpha(0.82f, contentColor);
            final Modifier fill = LayoutModifiers.fillMaxSize;
            final ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0);
            final int keyHash = Long.hashCode(composer.compositeKeyHash);
            final ScopeContext locals = composer.currentCompositionLocalScope();
            final Modifier materialized = ModifierMaterializer.merge(composer, fill);
            // Same node setup as in ShowEntryList, here for a full-size column.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeProperties.constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeProperties.measurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeProperties.localScope, locals);
            NodeUpdater.setInt(composer, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(composer, NodeProperties.reset);
            NodeUpdater.set(composer, NodeProperties.modifier, materialized);
            // Draws a divider with thickness argument 1.0 in white at alpha 0.05, then a 6-high
            // spacer above the list.
            Dividers.horizontalDivider(null, 1.0f, ColorValue.withAlpha(0.05f, ColorValues.white), composer, 432, 1);
            Spacers.spacer(composer, LayoutModifiers.height(ModifierFactory.modifier, 6.0f));
            final Modifier listModifier = Modifiers.padding(fill, 12.0f, 0.0f, 2);
            // Only the fourth padding value, 16, is non-zero.
            final PaddingValues contentPadding = new PaddingValues(0.0f, 0.0f, 0.0f, 16.0f);
            // The content lambda is rebuilt when the rows or any of the five colours change;
            // otherwise the remembered InfoListContent is passed again.
            final boolean contentChanged = composer.changedInstance(rowList) | composer.changed(headingColor) | composer.changed(bodyColor) | composer.changed(dimmedContentColor) | composer.changed(contentColor) | composer.changed(overlayColor);
            Object content = composer.rememberedValue();
            if (contentChanged || content == ComposerConstants.EMPTY) {
                content = new InfoListContent(rowList, headingColor, bodyColor, dimmedContentColor, contentColor, overlayColor);
                composer.updateRememberedValue(content);
            }
            // The rows are laid out through the remembered InfoListContent, using the saveable
            // listState and the modifier with padding argument 12.
            jb1.LazyColumn(390, 504, null, null, null, composer, null, (Function1) content, listState, listModifier, contentPadding, false);
            // endNode(true) closes the column opened by startNode above.
            composer.endNode(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart captures model, theme and the caller's original changed value.
        scope.block = new PairRestartLambda(model, theme, changed, 1);
    }
    
    /**
     * Same shape as ShowSectionHeader but with medium weight at 15sp, paddingOf arguments 6 and 3,
     * and TextLineRestart kind 1.
     */
    public static final void ShowSubtitle(final String text, final long color, final Composer composer, final int changed) {
        composer.startRestartGroup(-319401435);
        final int flags = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(color) ? 32 : 16);
        if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
            final Modifier modifier = Modifiers.paddingOf(LayoutModifiers.base, 0.0f, 6.0f, 0.0f, 3.0f, 5);
            Texts.textWithFont(text, modifier, color, TextUnits.sp(15), FontWeight.medium, FontFamily.monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | (flags & 0xE) | 0x186030, 0, 261928);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new TextLineRestart(changed, 1, color, text);
    }
    
    /**
     * Examples: ["1: a", "2: b", "title: x"] has 2 numbered and 1 keyed line and gives ENTRY_LIST.
     * ["type: mod", "1: a"] ties at 1 and also gives ENTRY_LIST. ["type: mod", "x"] has no
     * numbered line and gives META, as an empty list does.
     */
    public static final EntryLayout classifyEntries(final List list) {
        if (list.isEmpty()) {
            return EntryLayout.META;
        }
        int keyedCount = 0;
        int numberedCount;
        if (list.isEmpty()) {
            numberedCount = 0;
        }
        else {
            final Iterator iterator = list.iterator();
            numberedCount = 0;
            while (iterator.hasNext()) {
                // Each counter throws ArithmeticException if it wraps past Integer.MAX_VALUE.
                if (isNumericPrefixed((String) iterator.next()) && ++numberedCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        if (!list.isEmpty()) {
            final Iterator iterator = list.iterator();
            keyedCount = 0;
            while (iterator.hasNext()) {
                final String line = (String) iterator.next();
                boolean isKey;
                check: {
                    // A line is keyed only if it has ':', its trimmed prefix is not blank and
                    // contains a non-digit, and that prefix lower-cased is in METADATA_KEYS. An
                    // all-digit prefix such as "12" stays unkeyed, so no line counts as both
                    // numbered and keyed.
                    if (StringsKt.contains(line, ":", false)) {
                        final String prefix = extractPrefix(line);
                        if (!StringsKt.isBlank(prefix)) {
                            for (int i = 0; i < prefix.length(); ++i) {
                                if (!Character.isDigit(prefix.charAt(i))) {
                                    final String lowerCase = prefix.toLowerCase(Locale.ROOT);
                                    isKey = METADATA_KEYS.contains(lowerCase);
                                    break check;
                                }
                            }
                        }
                    }
                    isKey = false;
                }
                if (isKey && ++keyedCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Numbered lines that are at least as many as known metadata keys make an entry list.
        if (numberedCount > 0 && numberedCount >= keyedCount) {
            return EntryLayout.ENTRY_LIST;
        }
        return EntryLayout.META;
    }
    
    /**
     * Takes the text before the first ':' and passes it through StringsKt.trim. A line without ':'
     * gives an empty prefix. Example: "type: mod" gives "type".
     */
    public static final String extractPrefix(final String line) {
        final int separator = StringsKt.indexOf(line, ":", 0, false);
        String substring;
        if (separator == -1) {
            substring = "";
        }
        else {
            substring = line.substring(0, separator);
        }
        return StringsKt.trim(substring).toString();
    }
    
    /**
     * True only when the line contains ':' and the trimmed text before it is non-empty and made
     * only of Character.isDigit characters. Examples: " 12 : x" is true; "1a: x", ": x" and "3"
     * without a colon are false.
     */
    public static final boolean isNumericPrefixed(final String line) {
        if (StringsKt.contains(line, ":", false)) {
            final String extractPrefix = extractPrefix(line);
            if (!StringsKt.isBlank(extractPrefix)) {
                for (int length = extractPrefix.length(), i = 0; i < length; ++i) {
                    if (!Character.isDigit(extractPrefix.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Keeps numbered lines only and drops those after the last one that has a value. Returns the
     * empty list when none has a value. Example: ["1: kick", "2:", "3: hat", "4:", "foo"] gives ["1: kick",
     * "2:", "3: hat"].
     */
    public static final List trimNumberedEntries(final List list) {
        final ArrayList numbered = new ArrayList();
        for (final Object s : list) {
            if (isNumericPrefixed((String) s)) {
                numbered.add(s);
            }
        }
        if (numbered.isEmpty() || numbered.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Nothing is kept unless at least one numbered entry has a value.
        final int size = numbered.size();
        int i = 0;
        String s2;
        do {
            if (i >= size) {
                return CollectionsKt.emptyList();
            }
            s2 = (String) numbered.get(i);
            i++;
        } while (!isNumericPrefixed(s2) || StringsKt.isBlank(StringsKt.trim(StringsKt.substringAfter(s2, ":", "")).toString()));
        // Entries after the last one with a value are cut off.
        if (!numbered.isEmpty()) {
            final ListIterator listIterator = numbered.listIterator(numbered.size());
            while (listIterator.hasPrevious()) {
                final String s3 = (String) listIterator.previous();
                // After previous(), nextIndex() is this entry's index, so take keeps it and
                // everything before it, blank-valued entries included.
                if (isNumericPrefixed(s3) && !StringsKt.isBlank(StringsKt.trim(StringsKt.substringAfter(s3, ":", "")).toString())) {
                    return CollectionsKt.take(numbered, listIterator.nextIndex() + 1);
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
