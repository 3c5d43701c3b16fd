/* Stand-in: androidx.media3.session MediaLibraryService (not served by Maven Central); only the type ContextHolder names. */
package androidx.media3.session;

import android.app.Service;

public abstract class MediaLibraryService extends Service {
}
