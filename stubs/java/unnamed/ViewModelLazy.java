package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: AndroidX lifecycle's ViewModelLazy: the view model from the store, factory and extras
 * its producers give, fetched on first use. */
public final class ViewModelLazy {
    public ModelClass viewModelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private Object cached;

    public Object getValue() {
        if (cached == null) {
            ViewModelStoreProvider provider = new ViewModelStoreProvider((ViewModelStore) storeProducer.invoke(),
                    (ModelFactory) factoryProducer.invoke(), (ModelExtras) extrasProducer.invoke());
            String name = viewModelClass.qualifiedName();
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            cached = provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
        }
        return cached;
    }
}
