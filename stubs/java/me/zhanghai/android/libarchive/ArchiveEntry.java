package me.zhanghai.android.libarchive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/* Stand-in: libarchive's Java binding (me.zhanghai.android.libarchive.ArchiveEntry), not served by
   Maven Central. An entry handle is a key of a table filled by Archive.readNextHeader; it stays
   valid until the next header is read or the archive is freed. */
public final class ArchiveEntry {
    public static final int AE_IFREG = 0100000;
    public static final int AE_IFDIR = 0040000;

    private static final Map<Long, ArchiveEntry> ENTRIES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final byte[] pathname;
    private final String pathnameUtf8;
    private final long size;
    private final int filetype;

    private ArchiveEntry(byte[] pathname, String pathnameUtf8, long size, int filetype) {
        this.pathname = pathname;
        this.pathnameUtf8 = pathnameUtf8;
        this.size = size;
        this.filetype = filetype;
    }

    /** Registers an entry read by Archive; pathnameUtf8 is null when the name is not valid UTF-8. */
    static long register(byte[] pathname, String pathnameUtf8, long size, boolean directory) {
        long handle = NEXT_HANDLE.getAndIncrement();
        ENTRIES.put(handle, new ArchiveEntry(pathname, pathnameUtf8, size, directory ? AE_IFDIR : AE_IFREG));
        return handle;
    }

    static void free(long entry) {
        ENTRIES.remove(entry);
    }

    private static ArchiveEntry get(long entry) {
        ArchiveEntry found = ENTRIES.get(entry);
        if (found == null) {
            throw new IllegalArgumentException("No archive entry " + entry);
        }
        return found;
    }

    /** The raw pathname bytes as stored in the archive. */
    public static byte[] pathname(long entry) {
        byte[] bytes = get(entry).pathname;
        return bytes == null ? null : bytes.clone();
    }

    /** The pathname decoded as UTF-8, or null when its bytes are not valid UTF-8. */
    public static String pathnameUtf8(long entry) {
        return get(entry).pathnameUtf8;
    }

    public static long size(long entry) {
        return Math.max(get(entry).size, 0L);
    }

    public static boolean sizeIsSet(long entry) {
        return get(entry).size >= 0L;
    }

    public static int filetype(long entry) {
        return get(entry).filetype;
    }
}
