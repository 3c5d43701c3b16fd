/*
 * One lambda class serves two roles, picked by kind. Kind 0 recomposes the browser screen when its
 * restart scope reruns, and kind 1 forwards a long-pressed row to the view model; both return
 * Unit.
 */
package unnamed;

import de.telnevio.smopplayer.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's browser lambdas: kind 0 is the screen's content, kind 1 the long press on a row,
 * which offers the row's actions like its action button.
 */
public final class BrowserContentProvider implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int kind;

    public BrowserContentProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind == 0) {
            // For kind 0 the arguments are the composer and the change flags, passed in when
            // browserScreen sets this provider as its restart block.
            BrowserScreens.browserScreen(this.activity, (UiComposer) first, ((Integer) second).intValue());
        } else {
            this.activity.browserViewModel.applyAction((SourceEntry) first);
        }
        return Unit.INSTANCE;
    }
}
