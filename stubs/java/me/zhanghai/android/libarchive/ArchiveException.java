package me.zhanghai.android.libarchive;

/* Stand-in: libarchive's Java binding (me.zhanghai.android.libarchive.ArchiveException), not served
   by Maven Central; the error a reader call fails with, carrying libarchive's errno. */
public class ArchiveException extends Exception {
    private final int code;

    public ArchiveException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
