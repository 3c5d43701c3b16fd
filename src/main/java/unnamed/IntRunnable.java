/*
 * Calls invalidate on the owning LayoutNode3 when run. Every kind value, 0 or otherwise, takes
 * this same action.
 */
package unnamed;

public final class IntRunnable implements Action2 {
    public final LayoutNode3 owner;
    public final int kind;
    
    public IntRunnable(final LayoutNode3 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.owner.invalidate();
                break;
            }
            case 0: {
                this.owner.invalidate();
                break;
            }
        }
    }
}
