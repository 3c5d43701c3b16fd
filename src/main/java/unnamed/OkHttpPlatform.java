/*
 * Android network platform for OkHttp. The constructor collects the TLS socket adapters that
 * report support on this device; the modern adapter is created only on API 29 and above. TLS
 * extension setup and selected-protocol lookup go to the first adapter that matches a given
 * socket. It also builds certificate chain cleaners from a trust manager and creates and checks
 * close guards with the platform CloseGuard on API 30 and above. Cleartext questions are answered
 * through NetworkSecurityPolicy, and messages are logged with android.util.Log under the tag
 * OkHttp.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;
import android.util.Log;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class OkHttpPlatform extends NetworkPlatform implements ContextAware {

    /**
     * Supported adapters in the order modern, platform, provider, extra. This order decides which
     * adapter wins when several match the same socket.
     */
    public final ArrayList socketAdapters;
    /**
     * True on API 29 and above; set once in the static initializer.
     */
    public static final boolean isAtLeastQ;
    /**
     * Null until setContext is called.
     */
    public Context context;

    public OkHttpPlatform() {
        // Below API 29 the first candidate is null.
        ModernSocketAdapter modern = Build.VERSION.SDK_INT >= 29 ? new ModernSocketAdapter() : null;
        LazySocketAdapter platformAdapter = new LazySocketAdapter(PlatformAdapterFactory.INSTANCE);
        LazySocketAdapter providerAdapter = new LazySocketAdapter(ProviderAdapterFactory.INSTANCE);
        LazySocketAdapter extraAdapter = new LazySocketAdapter(ExtraAdapterFactory.INSTANCE);
        TlsSocketAdapter[] candidates = new TlsSocketAdapter[4];
        candidates[0] = modern;
        candidates[1] = platformAdapter;
        candidates[2] = providerAdapter;
        candidates[3] = extraAdapter;
        ArrayList all = ArrayHelpers.nonNullList(candidates);
        // keep only the adapters usable on this device
        ArrayList supported = new ArrayList<>();
        int size = all.size();
        int index = 0;
        // isSupported is asked once per adapter here, so the adapter set is fixed for the life of
        // this instance.
        while (index < size) {
            Object adapter = all.get(index);
            index++;
            if (((TlsSocketAdapter) adapter).isSupported()) {
                supported.add(adapter);
            }
        }
        this.socketAdapters = supported;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public ModifierMerger buildCertificateChainCleaner(X509TrustManager trustManager) {
        ExtensionsChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        // The extensions constructor signals a trust manager it cannot wrap with
        // IllegalArgumentException. That case is caught, and the issuer index path below is used
        // instead.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignore) {
            // falls back to the trust root index below
        }
        if (extensions != null) {
            cleaner = new ExtensionsChainCleaner(trustManager, extensions);
        }
        if (cleaner != null) {
            return cleaner;
        }

        // Building the index is reported to StrictMode as a slow call. The accepted issuers are
        // copied into a new array before IssuerIndex receives them.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        X509Certificate[] certificates = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        return new IndexChainCleaner(new IssuerIndex(certificates));
    }

    @Override
    public void configureTlsExtensions(SSLSocket sSLSocket,
                                    String str, List list) throws IOException, NoSuchMethodException  {
        // The first adapter whose matchesSocket returns true is used. With no match, the socket is
        // left unconfigured.
        Iterator iterator = this.socketAdapters.iterator();

        TlsSocketAdapter adapter;
        while (true) {
            if (iterator.hasNext()) {
                adapter = (TlsSocketAdapter) iterator.next();
                if (!adapter.matchesSocket(sSLSocket)) continue;
                break;
            }

            adapter = null;
            break;
        }

        if (adapter != null) {
            adapter.configureSocket(sSLSocket, str, list);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Same first-match search as configureTlsExtensions; returns null when no adapter matches
        // the socket.
        Iterator iterator = this.socketAdapters.iterator();

        TlsSocketAdapter adapter;
        while (true) {
            if (iterator.hasNext()) {
                adapter = (TlsSocketAdapter) iterator.next();
                if (!adapter.matchesSocket(sSLSocket)) continue;
                break;
            }

            adapter = null;
            break;
        }

        if (adapter != null) {
            return adapter.selectedProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public Object createCloseGuard() {
        Object guardObject;
        // API 30 and above get an opened platform CloseGuard, and older versions get the base
        // class object. logCloseableLeak checks the same version, so each guard is handled by the
        // matching branch.
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard create = CloseGuardCompat.newGuard();
            CloseGuardCompat.openGuard(create);
            guardObject = create;
        } else {
            guardObject = super.createCloseGuard();
        }

        return guardObject;
    }

    @Override
    public boolean isCleartextTrafficPermitted(String str) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    @Override
    public void log(int level, String message, Throwable throwable) {
        // Level 5 is written with Log.w; every other level is written with Log.i.
        if (level == 5) {
            boolean logEnabled = LogSettings.enabled;
            Log.w("OkHttp", message, throwable);
            return;
        }
        boolean logEnabled = LogSettings.enabled;
        Log.i("OkHttp", message, throwable);
    }

    @Override
    public void logCloseableLeak(Object closeGuard, String message) {
        // The cast depends on createCloseGuard having built a CloseGuard under the same API check.
        if (Build.VERSION.SDK_INT >= 30) {
            ((CloseGuard) closeGuard).warnIfOpen();
        } else {
            super.logCloseableLeak(closeGuard, message);
        }
    }

    @Override
    public SSLContext newSSLContext() {
        try {
            StrictMode.noteSlowCall("newSSLContext");
            // Any failure from getInstance, checked or not, leaves through sneakyThrow. The throw
            // keyword is only there for the compiler, since sneakyThrow never returns.
            return SSLContext.getInstance("TLS");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the unchecked cast lets a checked Throwable escape a
        // method that does not declare it.
        throw (T) thrown;
    }

    static {
        boolean atLeastQ;
        if (Build.VERSION.SDK_INT >= 29) {
            atLeastQ = true;
        } else {
            atLeastQ = false;
        }

        isAtLeastQ = atLeastQ;
    }
}
