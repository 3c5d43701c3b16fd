package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: activity-ktx's viewModels() factory-producer lambda (R8-merged, kind 5): the activity's default view-model factory. */
public final class ExtrasProducer implements Function0<Object> {
    public final int kind;
    public final ComponentActivity activity;

    public ExtrasProducer(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.defaultFactory.getValue();
    }
}
