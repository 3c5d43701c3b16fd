package unnamed;

import android.app.Application;

/* Stand-in: AndroidX lifecycle's ViewModelProvider.Factory, as the default factory ComponentActivity
 * gives (SavedStateViewModelFactory): a view model is made through its (Application) constructor
 * or else its no-argument one. App factories extend it. */
public class ModelFactory {
    public Object create(ModelClass modelClass, ModelExtras extras) {
        Class<?> type = modelClass.jClass;
        try {
            try {
                return type.getConstructor(Application.class).newInstance(extras.application);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
