package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

import unnamed.QueueItem;

/*
 * Stand-in: androidx.media3.session.LibraryResult (media3 is not served): a library request's answer,
 * a value (an item, a page of children) or an error code. Its items are media3's MediaItem under the
 * name the files use, unnamed.QueueItem.
 */
public final class LibraryResult<V> {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_UNKNOWN = -1;
    public static final int RESULT_ERROR_BAD_VALUE = -3;

    public final int resultCode;
    public final V value;
    public final MediaLibraryService.LibraryParams params;

    private LibraryResult(int resultCode, V value, MediaLibraryService.LibraryParams params) {
        this.resultCode = resultCode;
        this.value = value;
        this.params = params;
    }

    /**
     * This stub checks no item. media3's ofItem and ofItemList throw for an item with an empty
     * media id.
     */
    public static LibraryResult<QueueItem> ofItem(QueueItem item, MediaLibraryService.LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, item, params);
    }

    public static LibraryResult<ImmutableList<QueueItem>> ofItemList(List<QueueItem> items, MediaLibraryService.LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, ImmutableList.copyOf(items), params);
    }

    public static <V> LibraryResult<V> ofError(int errorCode) {
        return new LibraryResult<>(errorCode, null, null);
    }
}
