package unnamed;

import android.view.Gravity;

/* Stand-in: Compose UI's Alignment companion (CenterVertically, Start, CenterHorizontally), renamed. */
public final class Alignments {
    /**
     * Gravity flags here, where Compose uses biases.
     */
    public static final LayoutAlignment center = new LayoutAlignment(Gravity.CENTER_VERTICAL);
    public static final LayoutAlignment columnAlignment = new LayoutAlignment(Gravity.START);
    public static final LayoutAlignment centerHorizontally = new LayoutAlignment(Gravity.CENTER_HORIZONTAL);

    private Alignments() {
    }
}
