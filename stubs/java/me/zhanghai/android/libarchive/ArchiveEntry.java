package me.zhanghai.android.libarchive;

import java.nio.charset.StandardCharsets;

/* Stand-in: libarchive's Java binding (me.zhanghai.android.libarchive.ArchiveEntry), not served by
   Maven Central: the called members as natives of the glue stubs/native/archive.c over Debian's
   libarchive. An entry handle is libarchive's struct archive_entry pointer, valid until the next
   header is read or the archive is freed. */
public final class ArchiveEntry {
    public static final int AE_IFDIR = 0040000;

    static {
        System.loadLibrary("archive-jni");
    }

    private ArchiveEntry() {
    }

    /** The raw pathname bytes as stored in the archive. */
    public static native byte[] pathname(long entry);

    /** The pathname as UTF-8 (archive_entry_pathname_utf8), or null when it cannot be converted. */
    public static String pathnameUtf8(long entry) {
        byte[] bytes = pathnameUtf8Bytes(entry);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static native byte[] pathnameUtf8Bytes(long entry);

    public static native long size(long entry);

    public static native boolean sizeIsSet(long entry);

    public static native int filetype(long entry);
}
