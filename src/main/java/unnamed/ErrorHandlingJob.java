/*
 * Overrides two callbacks of its base class. r0 hands the throwable to as.D with this.i only when
 * this.j.i returns false and handled is false. s0 ignores its argument and calls this.j.h(null).
 */
package unnamed;

public final class ErrorHandlingJob extends ax implements ov2 {
    @Override
    public final void r0(final Throwable t, final boolean handled) {
        if (!this.j.i(t, false) && !handled) {
            as.D(this.i, t);
        }
    }
    
    @Override
    public final void s0(final Object o) {
        this.j.h(null);
    }
    
    public ErrorHandlingJob(final qa0 jobContext, final sr scheduler, final boolean firstFlag, final boolean secondFlag) {
        super(jobContext, scheduler, firstFlag, secondFlag);
    }
}
