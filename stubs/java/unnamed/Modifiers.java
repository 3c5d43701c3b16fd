package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose's modifier functions under one renamed holder: padding (PaddingKt), drawBehind,
 * background, clickable and verticalScroll. */
public final class Modifiers {
    /** The default alignment an item modifier takes (unused by the views). */
    public static final Object defaultAlignment = null;

    private Modifiers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(ViewModifier.padding(all, all, all, all));
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return paddingOf(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    /** padding(horizontal, vertical) with its defaults mask (bit 0 horizontal, bit 1 vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        int sides = ((defaults & 1) != 0 ? 5 : 0) | ((defaults & 2) != 0 ? 10 : 0);
        return paddingOf(modifier, horizontal, vertical, horizontal, vertical, sides);
    }

    /** padding(start, top, end, bottom); a set mask bit defaults that side to 0. */
    public static Modifier paddingOf(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(ViewModifier.padding((defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top,
                (defaults & 4) != 0 ? 0 : end, (defaults & 8) != 0 ? 0 : bottom));
    }

    public static Modifier drawBehind(Modifier modifier, DrawAction action) {
        ViewModifier draw = new ViewModifier(ViewModifier.DRAW);
        draw.draw = action;
        return modifier.then(draw);
    }

    public static Modifier background(Modifier modifier, long color, CornerShape shape) {
        ViewModifier background = new ViewModifier(ViewModifier.BACKGROUND);
        background.color = color;
        background.shape = shape;
        return modifier.then(background);
    }

    public static Modifier clickable(Modifier modifier, Function0<?> onClick) {
        ViewModifier click = new ViewModifier(ViewModifier.CLICK);
        click.onClick = onClick;
        return modifier.then(click);
    }

    /** Compose foundation's combinedClickable: a tap and a long press. */
    public static Modifier combinedClickable(Modifier modifier, Function0<?> onClick, Function0<?> onLongClick) {
        ViewModifier longClick = new ViewModifier(ViewModifier.LONG_CLICK);
        longClick.onClick = onLongClick;
        return clickable(modifier, onClick).then(longClick);
    }

    public static Modifier verticalScroll(Modifier modifier) {
        return modifier.then(new ViewModifier(ViewModifier.SCROLL));
    }
}
