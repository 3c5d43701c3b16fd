/*
 * Turns a stored restart call back into a call on AboutScreens. The constructor keeps kind, up to
 * three captured arguments and the original change flags. invoke casts the composer and the
 * captured values back, dispatches on kind, and always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Merged composable lambdas of the about screen, picked by kind: 0 is the screen itself (the root
 * content and its restart block), 1 restarts a link item, 2 a section title, 3 an icon image. Each
 * captures the arguments of its call except the composer, which arrives in invoke.
 */
public final class AboutContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * These are the flags of the first call, not the dirty bits worked out inside it, so the rerun
     * checks its arguments afresh.
     */
    public final int changed;

    public AboutContent(int kind, Object first, Object second, Object third, int changed) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is forced on, as for every restart.
        int updated = this.changed | 1;
        switch (this.kind) {
            case 0:
                AboutScreens.aboutScreen(composer, updated);
                break;
            case 1:
                AboutScreens.linkItem((String) this.first, (String) this.second, (String) this.third, composer, updated);
                break;
            case 2:
                AboutScreens.sectionTitle((IconVector) this.first, composer, updated);
                break;
            default:
                // Any kind other than 0, 1 and 2 lands here. second must then be the four-element
                // array iconImage builds, and third a boxed Float that is unboxed for alpha.
                Object[] args = (Object[]) this.second;
                AboutScreens.iconImage((Painter) this.first, (String) args[0], (Modifier) args[1], args[2], args[3],
                        (Float) this.third, composer, updated);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
