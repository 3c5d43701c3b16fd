/*
 * Renders a selectable item through ComposeRenderer.render, or skips it. Each input has a two-bit
 * field in the changed flags. When a field is zero, the composer is asked about that input, and
 * the field gets its low bit if the input is unchanged or its high bit if it changed.
 */
package unnamed;

public final class ComposeContentWrapper implements ComposeContent {
    @Override
    public final Object renderContent(Object title, Boolean selected, Object style, Object content, Object onClick, Composer composer, Integer changed) {
        String text = (String) title;
        boolean isSelected = selected;
        ContentStyle contentStyle = (ContentStyle) style;
        ContentBlock contentBlock = (ContentBlock) content;
        ValueProvider clickHandler = (ValueProvider) onClick;
        int changedFlags = changed;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedBoolean(isSelected) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(contentStyle) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInstance(contentBlock) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composer.changedInstance(clickHandler) ? 131072 : 65536;
        }
        // The second argument is false only when the bits under 0x92493 read 0x92492, which means
        // bit 0 is clear, every field's "same" bit is set, and bit 19 is set by the caller.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Repacks the fields into render's argument order, so text bits 4-5 move to 1-2 and
            // modifier bits 1-3 move to 10-12.
            ComposeRenderer.render(text, isSelected, contentStyle, modifier, contentBlock, clickHandler, composer,
                    dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
