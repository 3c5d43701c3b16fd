package unnamed;

import java.io.File;

/* Stand-in: kotlin.io File.copyTo(target) under its obfuscated name; hands on to kotlin-stdlib. */
public final class pp0 {
    private pp0() {
    }

    public static File C(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }
}
