package unnamed;

/* Stand-in: AndroidX lifecycle's ViewModelProvider: the store's model under the key when it is of
 * the class asked for, otherwise a new one from the factory, kept in the store. */
public final class ViewModelStoreProvider {
    public final ViewModelStore store;
    public final ModelFactory factory;
    public final ModelExtras extras;

    public ViewModelStoreProvider(ViewModelStore store, ModelFactory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(ModelClass modelClass, String key) {
        Object model = store.get(key);
        if (modelClass.jClass.isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass, extras);
        store.put(key, model);
        return model;
    }
}
