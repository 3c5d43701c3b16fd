/*
 * Routes a folder picker's result to MainActivity by the kind fixed at construction, so owner must
 * be that activity. Any kind other than 9 takes the keep-and-reload path, and only 9 hands the
 * folder to the download.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import de.telnevio.smopplayer.MainActivity;

/**
 * Kind 8 is MainActivity's folder-picker result: the picked folder's access is kept across restarts
 * and the listing reloads, so the local source's root shows the new folder. Kind 9 is the result of
 * its second folder picker: the online module waiting for a folder is downloaded into it.
 */
public final class LoaderHolder implements ResultCallback {
    public final int kind;
    public final Object owner;

    public LoaderHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A cancelled picker gives no folder, and nothing changes.
        if (result == null) {
            return;
        }
        // The cast throws ClassCastException if owner is not a MainActivity.
        MainActivity activity = (MainActivity) this.owner;
        if (this.kind == 9) {
            activity.browserViewModel.saveTo((Uri) result);
            return;
        }
        // Both read and write grants are persisted, and the call throws if the returned Uri was
        // not granted with them.
        activity.getContentResolver().takePersistableUriPermission((Uri) result,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.browserViewModel.loadCurrent(true);
    }

    /** The failure of an exhaustive when that met no branch. */
    public static void throwNoMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
