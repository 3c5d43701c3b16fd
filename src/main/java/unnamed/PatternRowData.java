/*
 * An immutable holder of one cell's four display strings, stored exactly as passed with no parsing
 * or null checks.
 */
package unnamed;

/** One pattern cell of one channel as the tracker view shows it: note, instrument, volume and effect. */
public final class PatternRowData {
    public final String note;
    public final String instrument;
    public final String volume;
    public final String effect;

    public PatternRowData(String note, String instrument, String volume, String effect) {
        this.note = note;
        this.instrument = instrument;
        this.volume = volume;
        this.effect = effect;
    }
}
