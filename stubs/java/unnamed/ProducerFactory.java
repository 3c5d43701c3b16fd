package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: activity-ktx's viewModels() producer lambdas (R8-merged): kind 0 gives the activity's
 * view-model store, kind 1 its default creation extras. */
public final class ProducerFactory implements Function0<Object> {
    public final int kind;
    public final ComponentActivity activity;

    public ProducerFactory(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.viewModelStore() : activity.defaultExtras();
    }
}
