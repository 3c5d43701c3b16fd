package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose foundation's BringIntoViewResponderNode: its responder, the scroll container;
   localRect gives the rectangle a child asks to show, as its bounds provider gives it. */
public class BringIntoViewResponderNode {
    public ContentInViewNode responder;

    public static Rect localRect(BringIntoViewResponderNode node, LayoutCoords child, Function0<Rect> bounds) {
        return bounds.invoke();
    }
}
