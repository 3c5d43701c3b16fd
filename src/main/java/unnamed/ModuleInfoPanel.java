package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public abstract class ModuleInfoPanel
{
    /**
     * Keys are lowercase because classifyEntries lowercases each prefix with Locale.ROOT before
     * the lookup. An entry with capitals would never match.
     */
    public static final Set METADATA_KEYS = x22.u(new String[] { "type", "typelong", "channels", "patterns", "orders", "samples", "instruments", "tracker", "format", "title", "message" });

    /**
     * Draws each string as one text line in a column on backgroundColor. An empty list draws
     * nothing but still registers a restart, with code 0 instead of 1.
     */
    public static final void ShowEntryList(final List entries, final long textColor, final long backgroundColor, final u30 composer, final int changed) {
        composer.Z(-477978567);
        // For each argument, 4/32/256 mean composer.h or e reported a change and 2/16/128 mean it
        // did not. The test below is false only when all three are unchanged and bit 0 of changed
        // is clear.
        final int flags = changed | (composer.h(entries) ? 4 : 2) | (composer.e(textColor) ? 32 : 16) | (composer.e(backgroundColor) ? 256 : 128);
        zk2 scope;
        if (composer.Q(flags & 0x1, (flags & 0x93) != 0x92)) {
            if (entries.isEmpty()) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new EntryListRestart(entries, textColor, backgroundColor, changed, 0);
                }
                return;
            }
            final mw1 modifier = hm.e0(yo2.o(ny2.a, backgroundColor, fp2.a(8.0f)), 8.0f, 4.0f);
            final u00 measurePolicy = s00.a(js1.c, Alignments.columnAlignment, composer, 0);
            final int keyHash = Long.hashCode(composer.T);
            final jb2 locals = composer.l();
            final mw1 materialized = ModifierMaterializer.merge(composer, (Modifier2) modifier);
            final h40 factory = k30.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.l0();
            }
            w62.q(composer, k30.f, measurePolicy);
            w62.q(composer, k30.e, locals);
            w62.m(composer, keyHash, k30.g);
            w62.p(composer, k30.h);
            w62.q(composer, k30.d, materialized);
            composer.Y(143146203);
            final Iterator iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final int nextIndex = index + 1;
                // Guards the running index against int overflow before the element is used.
                if (index < 0) {
                    yj.V();
                    throw null;
                }
                final String line = (String) next;
                // Every line uses text size 15 and line height 17.
                final long textSize = l42.p(15);
                final long lineSize = l42.p(17);
                // Shifting by 3 moves textColor's change bits (16/32) to 128/256, the slot of
                // vc3.b's third argument.
                vc3.b(line, hm.f0(ny2.a, 0.0f, 1.0f, 1), textColor, textSize, null, s63.c, 0L, null, lineSize, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | 0x6030, 48, 259944);
                // Every line except the last is followed by a small spacer.
                if (index != entries.size() - 1) {
                    // Each branch opens and closes its own keyed group, so the last line never
                    // shares a group with the others.
                    composer.Y(-1782846171);
                    z52.d(composer, ny2.b(jw1.a, 1.0f));
                    composer.p(false);
                }
                else {
                    composer.Y(-1782776979);
                    composer.p(false);
                }
                index = nextIndex;
            }
            // Closes the loop group opened by Y(143146203) first, then the column node, in that
            // order.
            composer.p(false);
            composer.p(true);
        }
        else {
            composer.T();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new EntryListRestart(entries, textColor, backgroundColor, changed, 1);
    }

    public static final void ShowSectionHeader(final String s, final long n, final u30 composer, final int n2) {
        composer.Z(-1895770805);
        // Change bits are 4/2 for s via composer.f and 32/16 for n. (flags & 0xE) forwards the
        // bits of s to vc3.b, and the shift moves n's bits to 128/256.
        final int flags = n2 | (composer.f(s) ? 4 : 2) | (composer.e(n) ? 32 : 16);
        if (composer.Q(flags & 0x1, (flags & 0x13) != 0x12)) {
            final mw1 h0 = hm.f0(ny2.a, 0.0f, 2.0f, 1);
            vc3.b(s, h0, n, l42.p(18), zs0.l, s63.c, 0L, null, 0L, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | (flags & 0xE) | 0x186030, 0, 261928);
        }
        else {
            composer.T();
        }
        final zk2 scope = composer.t();
        if (scope == null) {
            return;
        }
        // Kind 0 here and kind 1 in ShowSubtitle let both share TextLineRestart.
        scope.d = new TextLineRestart(n2, 0, n, s);
    }
    
    /**
     * Splits model.infoLines into a title, sample entries, instrument entries and metadata, and
     * shows them as rows. The rows are cached and rebuilt only when the lines or one of the four
     * header strings change.
     */
    public static final void ShowModuleDetails(final ModuleViewModel model, final ThemeState theme, final u30 composer, final int changed) {
        composer.Z(-906726649);
        final int flags = changed | (composer.h(model) ? 4 : 2) | (composer.h(theme) ? 32 : 16);
        if (composer.Q(flags & 0x1, (flags & 0x13) != 0x12)) {
            final u23 linesState = FlowStates.collectAsState(model.infoLines, composer);
            final u23 colorsState = FlowStates.collectAsState(theme.colorScheme, composer);
            final Object[] listStateInputs = new Object[0];
            final is1 listStateSaver = LazyListState.Saver;
            // The initial-value lambda is created once and then reused from the composer slot.
            Object listStateInit = composer.N();
            final yq3 empty = o30.a;
            if (listStateInit == empty) {
                listStateInit = new IndexedLambda(13);
                composer.i0(listStateInit);
            }
            final LazyListState listState = (LazyListState) a62.r(listStateInputs, listStateSaver, (ou0) listStateInit, composer, 384);
            // This is the default title. It is replaced by the first info line when that line is
            // not blank.
            String title = t22.v(2131558703, composer);
            final String samplesHeader = t22.v(2131558704, composer);
            final String instrumentsHeader = t22.v(2131558701, composer);
            final String metaHeader = t22.v(2131558702, composer);
            // Uses | rather than || so every composer.f call runs on each pass, even after one
            // reports a change.
            final boolean inputsChanged = composer.f((List) linesState.getValue()) | composer.f(title) | composer.f(samplesHeader) | composer.f(instrumentsHeader) | composer.f(metaHeader);
            Object rows = composer.N();
            if (inputsChanged || rows == empty) {
                final List lines = (List) linesState.getValue();
                final List emptyList = qm0.g;
                buildRows: {
                    if (lines.isEmpty()) {
                        rows = emptyList;
                    }
                    else {
                        // Lines after the first are split into blocks separated by blank lines.
                        final ArrayList blocks = new ArrayList();
                        final ArrayList block = new ArrayList();
                        for (final Object next : yz.e0(1, lines)) {
                            final String line = (String) next;
                            // A blank line closes a block, and runs of blank lines never make an
                            // empty block. Example: [T, "1: a", "", "", "type: x"] gives [["1:
                            // a"], ["type: x"]].
                            if (s33.U(line)) {
                                if (!block.isEmpty()) {
                                    blocks.add(yz.x0(block));
                                    block.clear();
                                }
                                continue;
                            }
                            block.add(line);
                        }
                        if (!block.isEmpty()) {
                            blocks.add(yz.x0(block));
                        }
                        InfoSections sections;
                        if (blocks.isEmpty()) {
                            sections = new InfoSections(emptyList, emptyList, emptyList);
                        }
                        else {
                            List first = (List) yz.i0(0, blocks);
                            if (first == null) {
                                first = emptyList;
                            }
                            List second = (List) yz.i0(1, blocks);
                            if (second == null) {
                                second = emptyList;
                            }
                            final ArrayList rest = new ArrayList();
                            // Blocks from the third one on are merged into one list.
                            for (final Object next : yz.e0(2, blocks)) {
                                yz.b0(rest, (Iterable) next);
                            }
                            // With one block, ordinal 0 puts it in the first slot and ordinal 1 in
                            // the last. With two or more, the first block always takes the first
                            // slot. The second block takes the middle slot on ordinal 0; otherwise
                            // it goes to the last slot, ahead of any later blocks.
                            final int size = blocks.size();
                            if (size != 1) {
                                if (size != 2) {
                                    final int ordinal = classifyEntries(second).ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            el0.d();
                                            return;
                                        }
                                        sections = new InfoSections(first, emptyList, yz.p0(second, rest));
                                    }
                                    else {
                                        sections = new InfoSections(first, second, rest);
                                    }
                                }
                                else {
                                    final int ordinal = classifyEntries(second).ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            el0.d();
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
                                        el0.d();
                                        return;
                                    }
                                    sections = new InfoSections(emptyList, emptyList, first);
                                }
                                else {
                                    sections = new InfoSections(first, emptyList, emptyList);
                                }
                            }
                        }
                        String firstLine = (String) yz.h0(lines);
                        if (firstLine == null) {
                            firstLine = "";
                        }
                        if (!s33.U(firstLine)) {
                            title = firstLine;
                        }
                        // Keeps only numbered lines, cut after the last one that has a value.
                        final List sampleEntries = trimNumberedEntries(sections.samples);
                        final List instrumentEntries = trimNumberedEntries(sections.instruments);
                        // Blank metadata lines are dropped before duplicates are collapsed, so two
                        // lines separated only by a blank still count as consecutive.
                        final ArrayList metaLines = new ArrayList();
                        final Iterator iterator = sections.meta.iterator();
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            if (!s33.U((String) next)) {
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
                                if (!m91.i(line, previous)) {
                                    distinct.add(line);
                                }
                                previous = line;
                            }
                        }
                        // This compares the last two entries, so it needs at least two.
                        if (metaEntries.size() >= 2) {
                            final String last = (String) yz.m0(metaEntries);
                            final String beforeLast = (String) metaEntries.get(metaEntries.size() - 2);
                            final String lastValue = s33.l0(s33.g0(last, ":", "")).toString();
                            final String beforeLastValue = s33.l0(s33.g0(beforeLast, ":", "")).toString();
                            final String lastKey = extractPrefix(last);
                            if (s33.M(extractPrefix(beforeLast), "type", true) && s33.M(lastKey, "type", true) && z33.E(lastValue, beforeLastValue, true)) {
                                metaEntries = yz.f0(metaEntries);
                            }
                        }
                        // Row order is title, spacer, then each non-empty section as a header plus
                        // its entries. Spacers go only between sections.
                        final zh1 builder = yj.v();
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
                        final zh1 built = yj.l(builder);
                        // Trailing spacer rows are left out.
                        if (!built.isEmpty()) {
                            final ListIterator listIterator = built.listIterator(built.a());
                            while (true) {
                                final jy0 reverse = (jy0) listIterator;
                                if (!reverse.hasPrevious()) {
                                    break;
                                }
                                if (!(reverse.previous() instanceof SpacerRow)) {
                                    // Keeps rows up to and including the last non-spacer. With no
                                    // sections, [title, spacer] becomes [title].
                                    rows = yz.u0(reverse.h + 1, built);
                                    break buildRows;
                                }
                            }
                        }
                        rows = fallback;
                    }
                }
                composer.i0(rows);
            }
            final List rowList = (List) rows;
            final Object[] stateInputs = new Object[0];
            Object stateInit = composer.N();
            if (stateInit == empty) {
                stateInit = new IndexedLambda(14);
                composer.i0(stateInit);
            }
            final lz1 savedState = (lz1) a62.p(stateInputs, (ou0) stateInit, composer, 48);
            final boolean effectChanged = composer.h(rowList) | composer.f(savedState) | composer.f(listState);
            Object effect = composer.N();
            if (effectChanged || effect == empty) {
                // The effect is recreated when the rows, the saved state or the list state change,
                // and it is launched keyed on rowList.
                effect = new IndexedSuspendLambda(rowList, listState, savedState, null, 12);
                composer.i0(effect);
            }
            LaunchedEffects.launchedEffect(rowList, (Function2) effect, composer);
            final long headingColor = ((r50) colorsState.getValue()).g;
            final long bodyColor = ((r50) colorsState.getValue()).h;
            final long baseColor = ((r50) colorsState.getValue()).f;
            final m00 colorSpace = d00.f(baseColor);
            // The luminance below assumes an RGB colour space, so any other space is reported
            // through a71.a first.
            if (!ColorModel.equals(colorSpace.b, 12884901888L)) {
                a71.a("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorModel.toString(colorSpace.b));
            }
            // Relative luminance of the base colour; very dark bases use another scheme colour for the overlay.
            final co2 transfer = ((go2) colorSpace).p;
            final double red = transfer.c(d00.h(baseColor));
            final double green = transfer.c(d00.g(baseColor));
            // The weights 0.2126, 0.7152 and 0.0722 are the Rec. 709 luminance coefficients and
            // sum to 1.
            float luminance = (float) (transfer.c(d00.e(baseColor)) * 0.0722 + (green * 0.7152 + 0.2126 * red));
            if (luminance < 0.0f) {
                luminance = 0.0f;
            }
            // Luminance is clamped to 0..1. Below 0.1 the overlay uses scheme colour s, otherwise
            // f, both passed with 0.1.
            final long overlayColor = d00.b(0.1f, (luminance > 1.0f ? 1.0f : luminance) < 0.1f ? ((r50) colorsState.getValue()).s : ((r50) colorsState.getValue()).f);
            final long contentColor = ((d00) composer.j(m80.a)).a;
            final long dimmedContentColor = d00.b(0.82f, contentColor);
            final rp0 fill = ny2.c;
            final u00 measurePolicy = s00.a(js1.c, Alignments.columnAlignment, composer, 0);
            final int keyHash = Long.hashCode(composer.T);
            final jb2 locals = composer.l();
            final mw1 materialized = ModifierMaterializer.merge(composer, (Modifier2) fill);
            final h40 factory = k30.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.l0();
            }
            w62.q(composer, k30.f, measurePolicy);
            w62.q(composer, k30.e, locals);
            w62.m(composer, keyHash, k30.g);
            w62.p(composer, k30.h);
            w62.q(composer, k30.d, materialized);
            vr3.d(null, 1.0f, d00.b(0.05f, d00.f), composer, 432, 1);
            z52.d(composer, ny2.b(jw1.a, 6.0f));
            final mw1 listModifier = hm.f0(fill, 12.0f, 0.0f, 2);
            final v72 contentPadding = new v72(0.0f, 0.0f, 0.0f, 16.0f);
            // The content lambda is rebuilt when the rows or any of the five colours change.
            final boolean contentChanged = composer.h(rowList) | composer.e(headingColor) | composer.e(bodyColor) | composer.e(dimmedContentColor) | composer.e(contentColor) | composer.e(overlayColor);
            Object content = composer.N();
            if (contentChanged || content == empty) {
                content = new InfoListContent(rowList, headingColor, bodyColor, dimmedContentColor, contentColor, overlayColor);
                composer.i0(content);
            }
            jb1.k(390, 504, null, null, null, composer, null, (qu0) content, listState, listModifier, contentPadding, false);
            composer.p(true);
        }
        else {
            composer.T();
        }
        final zk2 scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new PairRestartLambda(model, theme, changed, 1);
    }
    
    public static final void ShowSubtitle(final String s, final long n, final u30 composer, final int n2) {
        composer.Z(-319401435);
        final int flags = n2 | (composer.f(s) ? 4 : 2) | (composer.e(n) ? 32 : 16);
        if (composer.Q(flags & 0x1, (flags & 0x13) != 0x12)) {
            final mw1 h0 = hm.h0(ny2.a, 0.0f, 6.0f, 0.0f, 3.0f, 5);
            vc3.b(s, h0, n, l42.p(15), zs0.k, s63.c, 0L, null, 0L, 0, false, 0, 0, null, composer, (flags << 3 & 0x380) | (flags & 0xE) | 0x186030, 0, 261928);
        }
        else {
            composer.T();
        }
        final zk2 scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new TextLineRestart(n2, 1, n, s);
    }
    
    /**
     * Returns ENTRY_LIST when there is at least one numbered line (a digit-only key before ':')
     * and numbered lines are at least as many as lines keyed from METADATA_KEYS. Otherwise it
     * returns META, including for an empty list. Example: ["1: kick", "2: snare", "type: mod"]
     * counts 2 against 1, giving ENTRY_LIST.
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
                // Both counts are checked for int overflow as they grow.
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
                    if (s33.M(line, ":", false)) {
                        final String prefix = extractPrefix(line);
                        if (!s33.U(prefix)) {
                            // A prefix made only of digits finishes this loop without a break and
                            // is not counted as a key.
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
     * Takes the text before the first ':' and passes it through s33.l0. A line without ':' gives
     * an empty prefix. Example: "type: mod" gives "type".
     */
    public static final String extractPrefix(final String s) {
        final int separator = s33.S(s, ":", 0, false, 6);
        String substring;
        if (separator == -1) {
            substring = "";
        }
        else {
            substring = s.substring(0, separator);
        }
        return s33.l0(substring).toString();
    }
    
    /**
     * True only for a line containing ':' whose non-blank prefix is all digits. Character.isDigit
     * also accepts non-ASCII digits. "01: x" is true; ": x" and "a1: x" are false.
     */
    public static final boolean isNumericPrefixed(final String s) {
        if (s33.M(s, ":", false)) {
            final String extractPrefix = extractPrefix(s);
            if (!s33.U(extractPrefix)) {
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
     * Keeps numbered lines only and drops those after the last one that has a value. Returns qm0.g
     * when none has a value. Example: ["1: kick", "2:", "3: hat", "4:", "foo"] gives ["1: kick",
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
            return qm0.g;
        }
        // Nothing is kept unless at least one numbered entry has a value.
        final int size = numbered.size();
        int i = 0;
        String s2;
        do {
            if (i >= size) {
                return qm0.g;
            }
            s2 = (String) numbered.get(i);
            i++;
        } while (!isNumericPrefixed(s2) || s33.U(s33.l0(s33.g0(s2, ":", "")).toString()));
        // Entries after the last one with a value are cut off.
        if (!numbered.isEmpty()) {
            final ListIterator listIterator = numbered.listIterator(numbered.size());
            while (listIterator.hasPrevious()) {
                final String s3 = (String) listIterator.previous();
                if (isNumericPrefixed(s3) && !s33.U(s33.l0(s33.g0(s3, ":", "")).toString())) {
                    // After previous(), nextIndex() is the index of the element just returned, so
                    // +1 keeps that element.
                    return yz.u0(listIterator.nextIndex() + 1, numbered);
                }
            }
        }
        return qm0.g;
    }
}
