package host;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/* The host's part, for the tests and the launcher (robolectric.properties): Robolectric's
   ParcelFileDescriptor cannot detach its descriptor (Android's libcore call is missing on the JVM);
   here detachFd hands out the descriptor's number, as Android does. */
@Implements(ParcelFileDescriptor.class)
public class ShadowDetachableFileDescriptor extends ShadowParcelFileDescriptor {
    @Implementation
    protected int detachFd() {
        return getFd();
    }
}
