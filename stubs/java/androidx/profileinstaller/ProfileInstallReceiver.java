package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * Stand-in: androidx.profileinstaller.ProfileInstallReceiver (not served on Maven Central). The host
 * has no ART profile to install, so a request is answered with RESULT_UNSUPPORTED_ART_VERSION (3).
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every intent gets this code whatever its action; the library's receiver acts on each
        // action it knows.
        setResultCode(3);
    }
}
