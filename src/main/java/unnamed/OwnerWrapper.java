package unnamed;

/**
 * Returns exactly the handle passed to the constructor.
 */
public final class OwnerWrapper implements OwnerProvider {
    public final OwnerHandle owner;

    public OwnerWrapper(OwnerHandle owner) {
        this.owner = owner;
    }

    @Override
    public final OwnerHandle getOwner() {
        return this.owner;
    }
}
