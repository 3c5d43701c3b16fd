package unnamed;

import de.telnevio.smopplayer.MyApplication;
import kotlin.jvm.functions.Function0;

/* Stand-in: activity-ktx's viewModels() factory-producer lambdas (R8-merged): kind 5, the settings
   screen's, gives a SettingsFactory over the application's player settings; any other kind the
   activity's default view-model factory. */
public final class ExtrasProducer implements Function0<Object> {
    public final int kind;
    public final ComponentActivity activity;

    public ExtrasProducer(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            return new SettingsFactory((PlayerSettings) ((MyApplication) activity.getApplication()).playerSettings.getValue());
        }
        return activity.defaultFactory.getValue();
    }
}
