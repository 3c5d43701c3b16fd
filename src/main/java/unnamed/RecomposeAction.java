/*
 * Captures every argument for one RecomposeHelper.recompose call and replays them whenever combine
 * runs. Combine takes the composer as its first argument, ignores the second and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class RecomposeAction implements TwoArgTransform {
    public final String label;
    public final Modifier modifier;
    public final long startOffset;
    public final long endOffset;
    public final ShapeSpec shape;
    public final ColorSet colors;
    public final long elevation;
    public final TextStyleSpec textStyle;
    public final long padding;
    public final boolean enabled;
    public final int flags;
    public final ShapeRef interactionSource;
    public final int minLines;
    public final int maxLines;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    /**
     * Parameter order differs from field order: `i` becomes flags, `z` enabled, `i2` minLines and
     * `i3` maxLines, while `i9`–`i11` are the three bit fields.
     */
    public RecomposeAction(String str, Modifier modifier2, long j, long j2, ShapeSpec shapeSpec, ColorSet colors, long j3, TextStyleSpec textStyle, long j4, int i, boolean z, int i2, int i3, ShapeRef interactionSource, int i9, int i10, int i11) {
        this.label = str;
        this.modifier = modifier2;
        this.startOffset = j;
        this.endOffset = j2;
        this.shape = shapeSpec;
        this.colors = colors;
        this.elevation = j3;
        this.textStyle = textStyle;
        this.padding = j4;
        this.flags = i;
        this.enabled = z;
        this.minLines = i2;
        this.maxLines = i3;
        this.interactionSource = interactionSource;
        this.changedBits = i9;
        this.changedBits2 = i10;
        this.defaultBits = i11;
    }

    @Override
    public final Object combine(Object one, Object two) {
        // The first argument must be a ComposeHost, or the cast throws ClassCastException.
        ComposeHost composer = (ComposeHost) one;
        // The low bit is ORed into changedBits before both masks pass through
        // Flags.updateChangedFlags. defaultBits is passed through unchanged.
        RecomposeHelper.recompose(this.label, this.modifier, this.startOffset, this.endOffset, this.shape, this.colors, this.elevation, this.textStyle, this.padding, this.flags, this.enabled, this.minLines, this.maxLines, this.interactionSource, composer, Flags.updateChangedFlags(this.changedBits | 1), Flags.updateChangedFlags(this.changedBits2), this.defaultBits);
        return UnitValue.INSTANCE;
    }
}
