/*
 * Callback built with an owner and a kind. accept ignores its argument, and both switch branches
 * call C() on the owner's B field.
 */
package unnamed;

public final class ConfigurationListener implements j80
{
    public final int kind;
    public final ke owner;
    
    public ConfigurationListener(final ke owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    // Kind 0 receives configuration changes, any other kind new intents.
    @Override
    public final void accept(final Object o) {
        final ke owner = this.owner;
        switch (this.kind) {
            case 0: {
                owner.B.C();
                return;
            }
            default: {
                owner.B.C();
                return;
            }
        }
    }
}
