package unnamed;

import android.app.Application;

/* Stand-in: AndroidX lifecycle's CreationExtras as ComponentActivity's defaults give them: the application and the owner. */
public final class ModelExtras {
    public final Application application;
    public final Object owner;

    public ModelExtras(Application application, Object owner) {
        this.application = application;
        this.owner = owner;
    }
}
