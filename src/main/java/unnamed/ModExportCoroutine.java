/*
 * Holds five background tasks in one class, and the label chooses between them. Label 0 extracts
 * one named archive entry into a Downloads subfolder. Labels 1 and 2 copy a content URI or an app
 * asset into a cache file by way of a ".part" file. Label 3 launches two playlist jobs. Label 4
 * turns the window's keep-screen-on flag on or off from the play state. create makes a fresh
 * instance that keeps the label and both operands and stores the input in value. combine calls
 * create and then runs invokeSuspend straight away.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveEntry;

public final class ModExportCoroutine extends SuspendTask implements TwoArgTransform {
    /**
     * Labels 0 to 3 come from the general constructor. Label 4 comes only from the StateHost
     * constructor, and invokeSuspend handles it in the default branch.
     */
    public final int label;
    public final Object first;
    public final Object second;
    /**
     * For labels 0 to 3 this holds the input that create was given, either a scope or a target
     * File. For label 4 it holds the StateHost.
     */
    public Object value;

    /**
     * For label 4 the host goes into value, not into an operand field. That is why create's
     * default branch reads value back out and ignores the input.
     */
    public ModExportCoroutine(StateHost host, Window window, ObservableValue flow, TaskContinuation completion) {
        super(2, completion);
        this.label = 4;
        this.value = host;
        this.first = window;
        this.second = flow;
    }

    public ModExportCoroutine(Object first, Object second, TaskContinuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.second = second;
    }

    @Override
    public final TaskContinuation create(TaskContinuation completion, Object input) {
        int i = this.label;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                ModExportCoroutine coroutine = new ModExportCoroutine((ModArchiveMeta) first, (MultiTypeHolder) second, completion, 0);
                coroutine.value = input;
                return coroutine;
            }
            case 1: {
                ModExportCoroutine coroutine = new ModExportCoroutine((SongCacheManager) first, (Uri) second, completion, 1);
                coroutine.value = input;
                return coroutine;
            }
            case 2: {
                ModExportCoroutine coroutine = new ModExportCoroutine((SongCacheManager) first, (String) second, completion, 2);
                coroutine.value = input;
                return coroutine;
            }
            case 3: {
                ModExportCoroutine coroutine = new ModExportCoroutine((ComposeHost) first, (ModuleInfo) second, completion, 3);
                coroutine.value = input;
                return coroutine;
            }
            default:
                return new ModExportCoroutine((StateHost) this.value, (Window) first, (ObservableValue) second, completion);
        }
    }

    @Override
    public final Object combine(Object input, Object completion) {
        int i = this.label;
        UnitResult unit = UnitResult.INSTANCE;
        switch (i) {
            case 0: {
                TaskScope coroutineScope = (TaskScope) input;
                ModExportCoroutine coroutine = (ModExportCoroutine) create((TaskContinuation) completion, coroutineScope);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                File file5 = (File) input;
                ModExportCoroutine coroutine = (ModExportCoroutine) create((TaskContinuation) completion, file5);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                File file4 = (File) input;
                ModExportCoroutine coroutine = (ModExportCoroutine) create((TaskContinuation) completion, file4);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                TaskScope coroutineScope2 = (TaskScope) input;
                ModExportCoroutine coroutine = (ModExportCoroutine) create((TaskContinuation) completion, coroutineScope2);
                return coroutine.invokeSuspend(unit);
            }
            default: {
                TaskScope coroutineScope3 = (TaskScope) input;
                ModExportCoroutine coroutine = (ModExportCoroutine) create((TaskContinuation) completion, coroutineScope3);
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = this.label;
            UnitResult unit = UnitResult.INSTANCE;
            switch (i) {
                case 0: {
                    // Extracts one archive entry into the public downloads folder.
                    TaskScope scope = (TaskScope) this.value;
                    Preconditions.throwOnFailure(result);
                    ModArchiveMeta meta = (ModArchiveMeta) this.first;
                    String archiveUriString = meta.archiveUri;
                    // A null URI string and a null Uri.parse result both fall through to the
                    // "Archive URI is missing" log below, and the result is null.
                    if (archiveUriString != null) {
                        Uri archiveUri = Uri.parse(archiveUriString);
                        if (archiveUri != null) {
                            String targetEntryPath = meta.entryPath;
                            // A missing entry path returns null before any descriptor or native
                            // reader is opened, so there is nothing to release.
                            if (targetEntryPath == null) {
                                Logs.error("Archive entry path is missing");
                                return null;
                            }
                            MultiTypeHolder wrapper = (MultiTypeHolder) this.second;
                            Context context = (Context) wrapper.$primary;
                            ContentResolver resolver = context.getContentResolver();
                            ParcelFileDescriptor archiveDescriptor = resolver.openFileDescriptor(archiveUri, "r");
                            if (archiveDescriptor == null) {
                                Logs.error("Could not open archive");
                                return null;
                            }
                            long archive;
                            try {
                                // Once this handle is allocated, it must be released with
                                // readClose and then readFree. On failure that happens in the
                                // catch below, and on success after extraction.
                                archive = Archive.readNew();
                                try {
                                    // Turning on every filter and format lets compressed archives
                                    // and any supported container open without naming the type.
                                    // The 10240 passed next is the read block size in bytes.
                                    Archive.readSupportFilterAll(archive);
                                    Archive.readSupportFormatAll(archive);
                                    // The native reader reads the descriptor, which the
                                    // ParcelFileDescriptor still owns and closes later.
                                    Archive.readOpenFd(archive, archiveDescriptor.getFd(), 10240L);
                                    long entry;
                                    String entryPath;
                                    // Headers are read one after another, and the data of each
                                    // non-matching entry is skipped so that the next header can be
                                    // read. The loop ends only on an exact match or with an
                                    // IOException.
                                    while (true) {
                                        try {
                                            entry = Archive.readNextHeader(archive);
                                            // The end of the archive gives no header.
                                            if (entry == 0L) {
                                                throw new IOException("Archive entry was not found");
                                            }
                                        } catch (Throwable error) {
                                            // Reading past the last entry fails as well.
                                            throw new IOException("Archive entry was not found");
                                        }
                                        // A null UTF-8 path is read once more and then replaced
                                        // with the empty string, so equals never gets a null.
                                        entryPath = ArchiveEntry.pathnameUtf8(entry);
                                        if (entryPath == null) {
                                            entryPath = ArchiveEntry.pathnameUtf8(entry);
                                            if (entryPath == null) {
                                                entryPath = "";
                                            }
                                        }
                                        // The comparison is exact and case-sensitive. A path that
                                        // differs only in a leading "./" or in the separator does
                                        // not match.
                                        if (entryPath.equals(targetEntryPath)) {
                                            break;
                                        }
                                        Archive.readDataSkip(archive);
                                    }
                                    // A directory entry has no data to write, so it fails before
                                    // any output file is created.
                                    if (ArchiveEntry.filetype(entry) == 16384) {
                                        throw new IOException("Archive entry is a directory");
                                    }
                                    // When the metadata's file name is blank, the name comes from
                                    // the entry path. For "mods/set1\\song.mod", the part after
                                    // the last '/' is "set1\\song.mod", and the part after the
                                    // last '\\' is "song.mod". A path without either separator is
                                    // kept whole. For "dir/" the result is blank, so "module" is
                                    // used.
                                    String entryNameTrim = meta.fileName;
                                    if (StringUtil.isBlank(entryNameTrim)) {
                                        String entryNamePart = StringUtil.substringAfterLast(entryPath, '/', entryPath);
                                        entryNameTrim = StringUtil.substringAfterLast(entryNamePart, '\\', entryNamePart);
                                        if (StringUtil.isBlank(entryNameTrim)) {
                                            entryNameTrim = "module";
                                        }
                                    }
                                    // On API 29 and later the file goes through MediaStore
                                    // Downloads. Older releases write straight into the public
                                    // Downloads folder.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        // The MIME type is guessed from the file extension. A name
                                        // with no known type falls back to the generic binary
                                        // type.
                                        String mimetype = URLConnection.guessContentTypeFromName(entryNameTrim);
                                        if (mimetype == null) {
                                            mimetype = "application/octet-stream";
                                        }
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("_display_name", entryNameTrim);
                                        contentValues.put("mime_type", mimetype);
                                        contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/Amiga Mod Guru");
                                        // With is_pending set to 1, the new entry stays pending
                                        // while it is written. It is set back to 0 only after the
                                        // data has been written and the descriptor closed.
                                        contentValues.put("is_pending", new Integer(1));
                                        // insert can return null. Nothing has been written at that
                                        // point, so only an IOException is thrown.
                                        Uri outUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                        if (outUri == null) {
                                            throw new IOException("Could not create output file");
                                        }
                                        try {
                                            ParcelFileDescriptor outDescriptor = resolver.openFileDescriptor(outUri, "w");
                                            if (outDescriptor == null) {
                                                throw new IOException("Could not open output file");
                                            }
                                            try {
                                                // The current entry's data is written to the
                                                // output descriptor, which close() then closes.
                                                Archive.readDataIntoFd(archive, outDescriptor.getFd());
                                            } catch (Throwable error) {
                                                LayoutRenderer.closeFinally(outDescriptor, error);
                                                throw error;
                                            }
                                            // The descriptor is closed before pending is cleared,
                                            // so the entry becomes visible only after its data has
                                            // been fully written.
                                            outDescriptor.close();
                                            ContentValues updateValues = new ContentValues();
                                            updateValues.put("is_pending", new Integer(0));
                                            int updated = resolver.update(outUri, updateValues, null, null);
                                        } catch (Throwable error) {
                                            resolver.delete(outUri, null, null);
                                            throw error;
                                        }
                                    } else {
                                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                        File targetFolder = new File(downloadsDir, "Amiga Mod Guru");
                                        // The subfolder is created when it is missing. If mkdirs
                                        // returns false, extraction fails before anything is
                                        // written.
                                        if (!targetFolder.exists() && !targetFolder.mkdirs()) {
                                            throw new IOException("Could not create target directory");
                                        }
                                        File outputFile = new File(targetFolder, entryNameTrim);
                                        try {
                                            // Opens the target path as the output descriptor for
                                            // the current entry's data.
                                            ParcelFileDescriptor outDescriptor2 = ParcelFileDescriptor.open(outputFile, 738197504);
                                            if (outDescriptor2 == null) {
                                                throw new IOException("Could not open output file");
                                            }
                                            try {
                                                Archive.readDataIntoFd(archive, outDescriptor2.getFd());
                                            } catch (Throwable error) {
                                                LayoutRenderer.closeFinally(outDescriptor2, error);
                                                throw error;
                                            }
                                            outDescriptor2.close();
                                        } catch (Throwable error) {
                                            try {
                                                outputFile.delete();
                                            } catch (Throwable ignored) {
                                            }
                                            throw error;
                                        }
                                    }
                                } catch (Throwable error) {
                                    try {
                                        Archive.readClose(archive);
                                    } catch (Throwable ignored) {
                                    }
                                    try {
                                        Archive.readFree(archive);
                                    } catch (Throwable ignored) {
                                    }
                                    throw error;
                                }
                            } catch (Throwable error) {
                                LayoutRenderer.closeFinally(archiveDescriptor, error);
                                throw error;
                            }
                            // On success the native reader is closed and freed first, and only
                            // then is the descriptor it reads from closed.
                            try {
                                Archive.readClose(archive);
                            } catch (Throwable ignored) {
                            }
                            try {
                                Archive.readFree(archive);
                            } catch (Throwable ignored) {
                            }
                            archiveDescriptor.close();
                            return unit;
                        }
                    }
                    Logs.error("Archive URI is missing");
                    return null;
                }
                case 1: {
                    File targetFile = (File) this.value;
                    Preconditions.throwOnFailure(result);
                    SongCacheManager cacheManager = (SongCacheManager) this.first;
                    Uri uri = (Uri) this.second;
                    // The copy goes to a ".part" sibling of the target, such as "a.mod.part" for
                    // "a.mod". moveIntoPlace then installs it, so the target only ever receives a
                    // finished copy. The delete first removes leftovers from an earlier failed
                    // run.
                    File downloadingFile = new File(targetFile.getAbsolutePath() + ".part");
                    downloadingFile.delete();
                    Context context = cacheManager.context;
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    // When the resolver returns no stream, no file is written. The URI is reported
                    // with the message prefix and the result is null.
                    if (inputStream != null) {
                        try {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(downloadingFile);
                                try {
                                    UiHelpers.copyStream(inputStream, outputStream);
                                } catch (Throwable error) {
                                    // If the copy fails, the output stream is closed while the
                                    // original error is passed on.
                                    LayoutRenderer.closeFinally(outputStream, error);
                                    throw error;
                                }
                                outputStream.close();
                            } catch (Throwable error) {
                                LayoutRenderer.closeFinally(inputStream, error);
                                throw error;
                            }
                            inputStream.close();
                            // The move happens only after both streams are closed, so all the
                            // copied bytes have been written by then.
                            SongCacheManager.moveIntoPlace(downloadingFile, targetFile);
                            return unit;
                        } catch (Throwable error) {
                            downloadingFile.delete();
                            throw error;
                        }
                    }
                    ErrorUtil.report(uri, "Kann URI nicht öffnen: ");
                    return null;
                }
                case 2: {
                    File targetFile2 = (File) this.value;
                    Preconditions.throwOnFailure(result);
                    SongCacheManager cacheManager2 = (SongCacheManager) this.first;
                    String assetName = (String) this.second;
                    File downloadingFile2 = new File(targetFile2.getAbsolutePath() + ".part");
                    downloadingFile2.delete();
                    InputStream inputStream2;
                    // If the asset cannot be opened, the ".part" file is deleted and the open
                    // error is rethrown. No stream exists yet that would need closing.
                    try {
                        inputStream2 = cacheManager2.context.getAssets().open(assetName);
                    } catch (Throwable error) {
                        downloadingFile2.delete();
                        throw error;
                    }
                    try {
                        try {
                            FileOutputStream outputStream2 = new FileOutputStream(downloadingFile2);
                            try {
                                UiHelpers.copyStream(inputStream2, outputStream2);
                            } catch (Throwable error) {
                                LayoutRenderer.closeFinally(outputStream2, error);
                                throw error;
                            }
                            outputStream2.close();
                        } catch (Throwable error) {
                            LayoutRenderer.closeFinally(inputStream2, error);
                            throw error;
                        }
                        inputStream2.close();
                        // The asset copy is installed the same way as the URI copy: both streams
                        // are closed first, then the file is moved.
                        SongCacheManager.moveIntoPlace(downloadingFile2, targetFile2);
                        return unit;
                    } catch (Throwable error) {
                        downloadingFile2.delete();
                        throw error;
                    }
                }
                case 3: {
                    Preconditions.throwOnFailure(result);

                    TaskScope scope3 = (TaskScope) this.value;

                    // Two PlaylistSyncJob instances are built on the same host and module, with
                    // modes 1 and 2. Both are launched with the UNDISPATCHED start mode, in that
                    // order.
                    PlaylistSyncJob slot1 = new PlaylistSyncJob((ComposeHost) this.first, (ModuleInfo) this.second, null, 1);
                    SettingsUiKt.createDeferredWithDefaults(scope3, null, CoroutineStartMode.UNDISPATCHED, slot1, 1);
                    PlaylistSyncJob slot2 = new PlaylistSyncJob((ComposeHost) this.first, (ModuleInfo) this.second, null, 2);
                    // Only the second job's handle is returned, and combine hands it back to the
                    // caller of label 3.
                    Object launched = SettingsUiKt.createDeferredWithDefaults(scope3, null, CoroutineStartMode.UNDISPATCHED, slot2, 1);
                    return launched;
                }
                default: {
                    // Keeps the screen on while playing in state 2 or 3.
                    Window keepScreenOnWindow = (Window) this.first;
                    StateSource stateSource = (StateHost) this.value;
                    Preconditions.throwOnFailure(result);
                    ObservableValue playState = (ObservableValue) this.second;
                    // Any play state other than PLAYING clears the flag. While playing, the flag
                    // is set only when the host's state is 2 or 3. A null window is left alone in
                    // every case.
                    if ((PlayState) playState.getValue() == PlayState.PLAYING) {
                        boolean isModulesState = stateSource.getState() == 2 || stateSource.getState() == 3;
                        if (keepScreenOnWindow != null) {
                            if (isModulesState) {
                                keepScreenOnWindow.addFlags(128);
                            } else {
                                keepScreenOnWindow.clearFlags(128);
                            }
                        }
                    } else if (keepScreenOnWindow != null) {
                        keepScreenOnWindow.clearFlags(128);
                    }
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // Passes checked exceptions on without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked exceptions pass through
     * without a throws clause. The method never returns normally, and its return type only lets
     * callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
