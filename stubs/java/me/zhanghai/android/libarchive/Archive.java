package me.zhanghai.android.libarchive;

/* Stand-in: libarchive's Java binding (me.zhanghai.android.libarchive.Archive), not served by Maven
   Central: the called members as natives of the glue stubs/native/archive.c over Debian's libarchive.
   A handle is libarchive's struct archive pointer; a failure is an ArchiveException. */
public final class Archive {
    static {
        System.loadLibrary("archive-jni");
    }

    private Archive() {
    }

    public static native long readNew();

    public static native void readSupportFilterAll(long archive) throws ArchiveException;

    public static native void readSupportFormatAll(long archive) throws ArchiveException;

    public static native void readOpenFd(long archive, int fd, long blockSize) throws ArchiveException;

    /** Reads the next header; 0 at the end of the archive. */
    public static native long readNextHeader(long archive) throws ArchiveException;

    public static native void readDataSkip(long archive) throws ArchiveException;

    /** Writes the current entry's data to the descriptor. */
    public static native void readDataIntoFd(long archive, int fd) throws ArchiveException;

    public static native void readClose(long archive) throws ArchiveException;

    public static native void readFree(long archive) throws ArchiveException;
}
