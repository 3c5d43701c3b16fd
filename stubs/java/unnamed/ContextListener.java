package unnamed;

import android.content.Context;

/* Stand-in: AppCompatActivity's context-available listener (installs the AppCompat delegate);
 * there is no AppCompat delegate here, so it has nothing to install. */
public final class ContextListener implements ContextAvailableListener {
    public final ComponentActivity activity;

    public ContextListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
