package unnamed;

/* Stand-in: the placeholder list item's dimensions (dp) from the library's list defaults, renamed. */
public final class Dimens {
    public static final float itemPadding = 4.0F;
    public static final float itemHeight = 56.0F;

    private Dimens() {
    }
}
