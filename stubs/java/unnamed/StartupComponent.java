/* Stand-in: androidx.startup Initializer, renamed. */
package unnamed;

import android.content.Context;

import java.util.List;

public interface StartupComponent {
    Object create(Context context);

    List dependencies();
}
