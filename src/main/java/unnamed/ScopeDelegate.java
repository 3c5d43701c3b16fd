/*
 * Implements DelegateScope by copying the environment, state, registry and attributes from a
 * ScopeData at construction and returning them unchanged. The delegate source, by contrast, is
 * read from the owner on every call.
 */
package unnamed;

public final class ScopeDelegate implements DelegateScope {
    public final ScopeOwner delegate;
    public final Environment environment;
    public final ScopeState state;
    public final Registry registry;
    public final ScopeAttributes attributes;

    public ScopeDelegate(ScopeOwner owner, ScopeData data) {
        this.delegate = owner;
        this.environment = data.environment;
        this.state = data.state;
        this.registry = data.registry;
        this.attributes = data.attributes;
    }

    @Override
    public final ScopeState getState() {
        return this.state;
    }

    @Override
    public final Environment getEnvironment() {
        return this.environment;
    }

    @Override
    public final RegistryView getRegistry() {
        return this.registry;
    }

    @Override
    public final SourceContext getDelegateSource() {
        // Not cached, so it reflects the owner's current source each time it is called.
        return this.delegate.getSource();
    }

    @Override
    public final ScopeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final ScopeOwner getDelegate() {
        return this.delegate;
    }
}
