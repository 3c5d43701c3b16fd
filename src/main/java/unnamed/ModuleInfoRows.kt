/*
 * Defines the module info screen's data and the lambda objects that draw and restart it.
 * InfoListContent is both the lazy list's builder and its item content. Invoked with the list
 * scope, it registers one item per row with itself as the per-item callback, then draws each index
 * by its row type. The restart classes call the panel's composables again with the force bit set.
 * IndexedLambda and IndexedSuspendLambda supply the remembered state and scroll back to the top
 * when the rows change.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The module info's lines split into its three sections: samples, instruments and the other metadata. */
class InfoSections(@JvmField val samples: List<String>, @JvmField val instruments: List<String>, @JvmField val meta: List<String>)

/** Whether a block of info lines is a numbered entry list or "key: value" metadata. */
enum class EntryLayout { ENTRY_LIST, META }

/** What an entries row lists. */
enum class SectionType { SAMPLE, INSTRUMENT, META }

/** The rows of the module info list: the title, a gap, a section's header and its entries. */
class TitleRow(@JvmField val title: String)

/**
 * A single shared object, so every gap reuses it; the list draws any row it does not match by type
 * as an 8-high spacer.
 */
object SpacerRow

class HeaderRow(@JvmField val title: String)

/**
 * type only picks the colour: META gets the content colour, the other types the dimmed one.
 */
class EntriesRow(@JvmField val type: SectionType, @JvmField val entries: List<String>)

/**
 * The module info list's content: one item per row; the title and section headers in the scheme's
 * heading and body colours, numbered entries dimmed and metadata in the content colour, each list on
 * its overlay.
 */
class InfoListContent(
    private val rows: List<Any>,
    private val headingColor: Long,
    private val bodyColor: Long,
    private val dimmedColor: Long,
    private val contentColor: Long,
    private val overlayColor: Long,
) : (Any?) -> Any, (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Registers rows.size items with this object as the item content, so the four-argument invoke
     * receives only indexes inside rows.
     */
    override fun invoke(arg: Any?): Any {
        (arg as LazyScope).items(rows.size, this)
        return UnitValue.INSTANCE
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        // The four arguments are the item scope, the index, the composer and the changed flags;
        // only the index and composer are read.
        val composer = third as Composer
        // Each row is dispatched by its class. Entry lists sit on overlayColor whatever their
        // type, and SpacerRow, like any other object, falls to the else branch.
        when (val row = rows[second as Int]) {
            is TitleRow -> ModuleInfoPanel.ShowSectionHeader(row.title, headingColor, composer, 0)
            is HeaderRow -> ModuleInfoPanel.ShowSubtitle(row.title, bodyColor, composer, 0)
            is EntriesRow -> ModuleInfoPanel.ShowEntryList(row.entries, if (row.type == SectionType.META) contentColor else dimmedColor, overlayColor, composer, 0)
            else -> Spacers.spacer(composer, LayoutModifiers.height(ModifierFactory.modifier, 8.0f))
        }
        return UnitValue.INSTANCE
    }
}

/** The restart of ShowEntryList (kinds 0 and 1: its two exits). */
class EntryListRestart(
    private val entries: List<*>,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val changed: Int,
    private val kind: Int,
) : TwoArgTransform {
    override fun combine(first: Any?, second: Any?): Any {
        // "or 1" sets the force bit of the changed flags, so the restarted call recomposes instead
        // of being skipped.
        ModuleInfoPanel.ShowEntryList(entries, textColor, backgroundColor, first as Composer, RecomposeFlags.updateChangedFlags(changed or 1))
        return UnitValue.INSTANCE
    }
}

/** The restart of a text line: kind 0 ShowSectionHeader, kind 1 ShowSubtitle. */
class TextLineRestart(private val changed: Int, private val kind: Int, private val color: Long, private val text: String) : TwoArgTransform {
    override fun combine(first: Any?, second: Any?): Any {
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        // Kind 0 redraws a section header; every other kind redraws a subtitle.
        if (kind == 0) ModuleInfoPanel.ShowSectionHeader(text, color, first as Composer, flags) else ModuleInfoPanel.ShowSubtitle(text, color, first as Composer, flags)
        return UnitValue.INSTANCE
    }
}

/** The restart of ShowModuleDetails (kind 1). */
class PairRestartLambda(private val model: ModuleViewModel, private val theme: ThemeState, private val changed: Int, private val kind: Int) : TwoArgTransform {
    override fun combine(first: Any?, second: Any?): Any {
        ModuleInfoPanel.ShowModuleDetails(model, theme, first as Composer, RecomposeFlags.updateChangedFlags(changed or 1))
        return UnitValue.INSTANCE
    }
}

/** The module info's remembered initial values: kind 13 the list's state, kind 14 the rows last shown. */
class IndexedLambda(private val kind: Int) : () -> Any {
    /**
     * Kind 13 gives a fresh LazyListState; any other kind gives a holder starting at null, so
     * IndexedSuspendLambda's first comparison always differs.
     */
    override fun invoke(): Any = if (kind == 13) LazyListState() else MutableValue(null)
}

/** Kind 12: new rows show from the list's first item; the rows shown are remembered. */
class IndexedSuspendLambda(
    private val rows: List<*>,
    private val listState: LazyListState,
    private val shownRows: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Compares the lists element by element with each row's equals, so the same rows shown
        // again do not scroll.
        if (shownRows.value != rows) {
            // The scroll comes before the record: if the scroll is cancelled, shownRows keeps the
            // old rows and the next launch scrolls again.
            listState.scrollToItem(0)
            shownRows.value = rows
        }
    }
}
