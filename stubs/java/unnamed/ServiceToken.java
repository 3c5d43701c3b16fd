package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.media3.session.MediaLibraryService;

import java.util.List;

/*
 * Stand-in: media3 SessionToken (for a service) under a renamed name. As media3's, the service's
 * manifest entry decides the kind of token: the first of the library, session and legacy browser
 * service interfaces that it declares.
 */
public final class ServiceToken {
    public static final int TYPE_SESSION_SERVICE = 1;
    public static final int TYPE_LIBRARY_SERVICE = 2;
    public static final int TYPE_BROWSER_SERVICE_LEGACY = 101;

    public final Impl impl;

    public ServiceToken(Context context, ComponentName serviceComponent) {
        PackageManager packageManager = context.getPackageManager();
        int type;
        if (declares(packageManager, MediaLibraryService.SERVICE_INTERFACE, serviceComponent)) {
            type = TYPE_LIBRARY_SERVICE;
        } else if (declares(packageManager, MediaLibraryService.SESSION_SERVICE_INTERFACE, serviceComponent)) {
            type = TYPE_SESSION_SERVICE;
        } else if (declares(packageManager, "android.media.browse.MediaBrowserService", serviceComponent)) {
            type = TYPE_BROWSER_SERVICE_LEGACY;
        } else {
            throw new IllegalArgumentException("Failed to resolve SessionToken for " + serviceComponent
                    + ". Manifest doesn't declare one of either MediaSessionService, MediaLibraryService, MediaBrowserService or MediaBrowserServiceCompat. Use service's full name.");
        }
        // Media3 also looks up the package's uid and keeps legacy tokens in a separate
        // implementation, but this stub records only the type and the component.
        this.impl = new Impl(type, serviceComponent);
    }

    private static boolean declares(PackageManager packageManager, String action, ComponentName serviceComponent) {
        Intent intent = new Intent(action).setPackage(serviceComponent.getPackageName());
        List<ResolveInfo> services = packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA);
        for (ResolveInfo service : services) {
            if (service.serviceInfo != null && service.serviceInfo.name.equals(serviceComponent.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static final class Impl {
        public final int type;
        public final String packageName;
        public final String serviceName;
        public final ComponentName componentName;

        Impl(int type, ComponentName componentName) {
            this.type = type;
            this.packageName = componentName.getPackageName();
            this.serviceName = componentName.getClassName();
            this.componentName = componentName;
        }

        public boolean isLegacy() {
            return type >= 100;
        }
    }
}
