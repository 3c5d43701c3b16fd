package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose's layout and drawing modifier elements (PaddingElement, SizeElement, FillElement,
 * BackgroundElement, ClickableElement, ScrollingLayoutElement, the align and drawBehind elements)
 * as one element the composer reads: padding, size, alignment, background, click, scroll. */
public final class ViewModifier extends Modifier {
    static final int PADDING = 0;
    static final int WIDTH = 1;
    static final int HEIGHT = 2;
    static final int ALIGN = 3;
    static final int BACKGROUND = 4;
    static final int CLICK = 5;
    static final int SCROLL = 6;
    static final int DRAW = 7;
    static final int LONG_CLICK = 8;

    final int kind;
    float a;
    float b;
    float c;
    float d;
    long color;
    CornerShape shape;
    LayoutAlignment alignment;
    Function0<?> onClick;
    Object draw;

    ViewModifier(int kind) {
        this.kind = kind;
    }

    static ViewModifier padding(float start, float top, float end, float bottom) {
        ViewModifier m = new ViewModifier(PADDING);
        m.a = start;
        m.b = top;
        m.c = end;
        m.d = bottom;
        return m;
    }

    /** A width or height in dp; a negative size fills the parent. */
    static ViewModifier size(int kind, float dp) {
        ViewModifier m = new ViewModifier(kind);
        m.a = dp;
        return m;
    }
}
