package unnamed;

/* Stand-in: the styleable attribute array emoji EditTexts read, renamed; this app's resources define none of its attributes. */
public final class Styleables {
    public static final int[] editText = {};

    private Styleables() {
    }
}
