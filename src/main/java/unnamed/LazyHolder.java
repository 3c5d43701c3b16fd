package unnamed;

public final class LazyHolder implements ValueSource {

    public final Lazy lazyValue;

    public LazyHolder() {
        LazyInitializer initializerFactory = new LazyInitializer(this);

        // PUBLICATION lets concurrent first calls all run the initializer, and one result is kept.
        this.lazyValue = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, initializerFactory);
    }

    /**
     * Returns the underlying {@link LazyValue}, initializing it on first access.
     */
    @Override
    public final LazyValue getLazyValue() {
        return (LazyValue) lazyValue.getValue();
    }
}
