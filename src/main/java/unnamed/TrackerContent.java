/*
 * Emits one column node through the composer and fills it, in emission order, with the optional
 * primary content, a status line, one text line per visible pattern row and the optional secondary
 * content. The whole body sits in a restart group. When the changed flags let the composer skip,
 * the earlier output stays. When a scope comes back, it stores a TrackerInvoker holding every
 * argument, so render can run again on its own.
 */
package unnamed;

import java.util.Locale;

/**
 * The tracker pattern view: the primary content (the VU meter) over a line with the order, pattern
 * and row playing, then the pattern's rows around the playing one (row number, then each channel's
 * note, instrument, volume and effect in the note, sample and effect colours; the playing row in the
 * mid-text colour on the mid-line band), then the secondary content (the channels' mute controls).
 */
public final class TrackerContent {
    private TrackerContent() {
    }

    public static final void render(TrackerState state, Modifier modifier, TwoArgTransform primaryContent, TwoArgTransform secondaryContent,
                                    TrackerStyle style, long noteColor, long sampleColor, long effectColor, long midlineColor, long midtextColor,
                                    UiComposer composer, int changed) {
        // The group opened here is closed after both branches, so the skip path and the full path
        // leave the group stack balanced.
        composer.startRestartGroup(1317502174);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ScopeContext localScope = composer.currentCompositionLocalScope();
            Modifier combinedModifier = ModifierMerger.merge(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeProperties.constructor);
            } else {
                composer.useNode();
            }
            // The column policy stacks children from the top in the order they are emitted, so the
            // order of the code below is the order on screen.
            NodeUpdater.set(composer, NodeProperties.measurePolicy, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0));
            NodeUpdater.set(composer, NodeProperties.localScope, localScope);
            NodeUpdater.setInt(composer, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(composer, NodeProperties.reset);
            NodeUpdater.set(composer, NodeProperties.modifier, combinedModifier);
            // The optional content gets its own replace group, so whether it is null changes only
            // that group and not the slots of the lines after it.
            composer.startReplaceGroup(-1742051266);
            if (primaryContent != null) {
                primaryContent.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            long fontSize = TextUnits.sp(style.textSize);
            // Locale.ROOT keeps ASCII digits. Order 3, pattern 12 and row 5 print as "Order 03
            // Pattern 12  Row 05", and a value of 100 or more widens the field.
            Texts.annotatedText(new AnnotatedString().append(String.format(Locale.ROOT, "Order %02d  Pattern %02d  Row %02d", state.order, state.pattern,
                    state.row), 0L), LayoutModifiers.base, fontSize, FontFamily.monospace, composer);
            for (int index = 0; index < state.rows.size(); index++) {
                // Rows are numbered from firstRow: with firstRow 10 the fourth entry is row 13,
                // and it is the playing row when state.row is 13.
                int row = state.firstRow + index;
                boolean playing = row == state.row;
                AnnotatedString line = new AnnotatedString().append(String.format(Locale.ROOT, "%02d", row), playing ? midtextColor : 0L);
                for (PatternRowData cell : state.rows.get(index)) {
                    line.append(" " + style.field(cell.note), playing ? midtextColor : noteColor);
                    line.append(" " + style.field(cell.instrument), playing ? midtextColor : sampleColor);
                    // Volume and effect share the effect colour. On the playing row every segment,
                    // the row number included, takes midtextColor.
                    line.append(" " + style.field(cell.volume) + " " + style.field(cell.effect), playing ? midtextColor : effectColor);
                }
                // Only the playing row gets the mid-line band. Every other row keeps the bare base
                // modifier.
                Modifier rowModifier = playing ? Modifiers.background(LayoutModifiers.base, midlineColor, null) : LayoutModifiers.base;
                Texts.annotatedText(line, rowModifier, fontSize, FontFamily.monospace, composer);
            }
            composer.startReplaceGroup(-1742047362);
            if (secondaryContent != null) {
                secondaryContent.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A TrackerInvoker is stored only when a scope is returned, and it repeats this call with
        // the same arguments and flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TrackerInvoker(state, modifier, primaryContent, secondaryContent, style, noteColor, sampleColor, effectColor, midlineColor,
                    midtextColor, changed);
        }
    }
}
