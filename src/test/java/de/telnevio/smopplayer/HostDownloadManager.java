/*
 * Makes enqueued downloads actually fetch their files under Robolectric. enqueue lets the shadow
 * record the request and assign its id. It then starts a named thread that copies the request's
 * URL into its destination path. The id is returned at once, before the copy ends.
 */
package de.telnevio.smopplayer;

import android.app.DownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The host's part of the system's download manager under Robolectric (robolectric.properties names it
 * for the tests and the launcher): Robolectric's keeps the enqueued requests; the system's download
 * service also fetches each, on a thread of its own, into the request's destination file.
 */
@Implements(DownloadManager.class)
public class HostDownloadManager extends ShadowDownloadManager {
    @Override
    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        // The shadow keeps the request, so queries by id still see it.
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        new Thread(() -> {
            // The destination is used as a file path, and its parent directories are created
            // first.
            File file = new File(shadow.getDestination().getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                // Any existing file at the destination is overwritten.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // A failed fetch deletes any partly written file and is only logged to stderr.
                file.delete();
                System.err.println("Download " + id + " of " + shadow.getUri() + " failed: " + e);
            }
        }, "download " + id).start();
        return id;
    }
}
