/*
 * Runs one of three background jobs, chosen by resumeLabel. Label 0 extracts one archive entry
 * into a cache file through libarchive. Label 1 launches two child jobs in the captured scope. Any
 * other label, which is 2 from the second constructor, downloads a URL over HTTP into a new
 * document inside a document tree. invoke asks create for a fresh copy that carries the same
 * arguments and has its scope set, then calls invokeSuspend on that copy with Unit. Labels 0 and
 * default catch every Throwable and return it as a Failure inside Outcome instead of throwing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import me.zhanghai.android.libarchive.Archive;

public final class ArchiveCacheJob extends SuspendTask implements Function2<Object, Object, Object> {
    /**
     * The four argument slots are cast per label in create and invokeSuspend, and the same slot
     * holds a different type for each label. For example, thirdArg is the cache File for label 0
     * and the URL string for the default label.
     */
    public final Object firstArg;
    /**
     * Written only by create, on the copy. Only label 1 reads it, as the scope passed to
     * jb1.launch, so it stays null on an instance that never went through create.
     */
    public Object scope;
    public final Object secondArg;
    public final Serializable thirdArg;
    public final Object fourthArg;
    public final int resumeLabel;

    /**
     * Used for labels 0 and 1. Each argument's type must match the cast that create and
     * invokeSuspend apply to its slot for the given label.
     */
    public ArchiveCacheJob(final Object firstArg, final Object secondArg, final Serializable thirdArg, final Object fourthArg, final TaskContinuation continuation, final int resumeLabel) {
        super(2, continuation);
        this.resumeLabel = resumeLabel;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
    
    /**
     * Builds the download job with label 2, which takes the default branch in every switch. The
     * parameters are stored crosswise: the tree Uri goes into fourthArg and the URL string (the
     * parameter named thirdArg) into thirdArg.
     */
    public ArchiveCacheJob(final FileSource fileSource, final String name, final Uri uri, final String thirdArg, final TaskContinuation continuation) {
        super(2, continuation);
        this.resumeLabel = 2;
        this.firstArg = fileSource;
        this.secondArg = name;
        this.fourthArg = uri;
        this.thirdArg = thirdArg;
    }
    
    /**
     * Every label does the same thing: receiver is the scope and completion the continuation. A
     * fresh copy is bound to the scope and run with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        switch (this.resumeLabel) {
            default: {
                return ((ArchiveCacheJob)this.create((TaskContinuation)completion, (TaskScope)receiver)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((ArchiveCacheJob)this.create((TaskContinuation)completion, (TaskScope)receiver)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ArchiveCacheJob)this.create((TaskContinuation)completion, (TaskScope)receiver)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    
    /**
     * The scope is set on a new instance carrying the same arguments and label, not on this one,
     * and that copy is what runs invokeSuspend.
     */
    @Override
    public final TaskContinuation create(final TaskContinuation continuation, final Object receiver) {
        switch (this.resumeLabel) {
            default: {
                // Rebuilds through the download constructor, so the copy's label is 2 again,
                // whatever label this instance had.
                final ArchiveCacheJob archiveCacheJob = new ArchiveCacheJob((FileSource)this.firstArg, (String)this.secondArg, (Uri)this.fourthArg, (String)this.thirdArg, continuation);
                archiveCacheJob.scope = receiver;
                return archiveCacheJob;
            }
            case 0: {
                final ArchiveCacheJob archiveCacheJob2 = new ArchiveCacheJob((TypedHolder)this.firstArg, (String)this.secondArg, (File)this.thirdArg, (Uri)this.fourthArg, continuation, 0);
                archiveCacheJob2.scope = receiver;
                return archiveCacheJob2;
            }
            case 1: {
                final ArchiveCacheJob archiveCacheJob3 = new ArchiveCacheJob((ArchiveStreamSource)this.firstArg, (EntryName)this.secondArg, (TargetFile)this.thirdArg, (Function0)this.fourthArg, continuation, 1);
                archiveCacheJob3.scope = receiver;
                return archiveCacheJob3;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object input) {
        // Errors raised inside each try replace result with a Failure holding the exception. Both
        // outcomes come back wrapped in Outcome, so labels 0 and default report failure as a value.
        Object result = Unit.INSTANCE;
        switch (this.resumeLabel) {
            case 0: {
                // Extracts one archive entry into the cache file through a temporary ".part" file.
                ResultKt.throwOnFailure(input);
                final TypedHolder holder = (TypedHolder)this.firstArg;
                final String entryName = (String)this.secondArg;
                final File cacheFile = (File)this.thirdArg;
                final Uri archiveUri = (Uri)this.fourthArg;
                try {
                    // Both the requested name and every header path lose their leading slashes
                    // before they are compared, so "/a/b.txt" and "a/b.txt" select the same entry.
                    final String wantedPath = TypedHolder.trimLeadingSlashes(holder, entryName);
                    final File parentFile = cacheFile.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    // The entry is written to a sibling ".part" file and moved over cacheFile only
                    // after extraction finishes, so a failed extraction leaves no half-written
                    // cacheFile. A leftover part file from an earlier run is deleted first.
                    final File partFile = new File(cacheFile.getAbsolutePath() + ".part");
                    if (partFile.exists()) {
                        partFile.delete();
                    }
                    // Opened read-only through the holder Context's ContentResolver. A null
                    // descriptor becomes an IOException that the outer catch turns into a Failure.
                    final ParcelFileDescriptor descriptor = ((Context)holder.getValue()).getContentResolver().openFileDescriptor(archiveUri, "r");
                    if (descriptor == null) {
                        throw new IOException("Could not open archive: " + archiveUri);
                    }
                    try {
                        // readNew returns a native handle. The matching finally frees it on every
                        // path, including the not-found throw.
                        final long archive = Archive.readNew();
                        try {
                            // Enabling all filters and formats lets libarchive detect the
                            // compression and the container type itself. 8192 is the block size
                            // passed for reads from the descriptor.
                            Archive.readSupportFilterAll(archive);
                            Archive.readSupportFormatAll(archive);
                            Archive.readOpenFd(archive, descriptor.getFd(), 8192L);
                            String path;
                            // Headers are scanned in archive order, and the first one whose
                            // normalized path equals wantedPath is used, so a later duplicate
                            // entry is never read. A zero handle ends the scan as not found.
                            do {
                                final long entry = Archive.readNextHeader(archive);
                                if (entry == 0L) {
                                    partFile.delete();
                                    throw new FileNotFoundException("Archive entry not found: " + entryName);
                                }
                                // Backslashes become slashes, so a header stored as "dir\file"
                                // matches a request for "dir/file".
                                path = TypedHolder.decodePathname(holder, entry).replace('\\', '/');
                            } while (!Intrinsics.areEqual(TypedHolder.trimLeadingSlashes(holder, path), wantedPath));
                            // write-only, create and truncate
                            final ParcelFileDescriptor output = ParcelFileDescriptor.open(partFile, 738197504);
                            try {
                                // Streams the data of the current entry, the one whose header just
                                // matched.
                                Archive.readDataIntoFd(archive, output.getFd());
                            }
                            catch (final Throwable e) {
                                Closeables.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                            // If an old cache file can't be deleted, the new data is dropped and
                            // the old file stays; the IOException ends up in the returned result.
                            if (cacheFile.exists() && !cacheFile.delete()) {
                                partFile.delete();
                                throw new IOException(TextHelpers.prefixed(cacheFile.getAbsolutePath(), "Could not replace cache file: "));
                            }
                            else if (!partFile.renameTo(cacheFile)) {
                                FilesKt.copyTo(partFile, cacheFile, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                partFile.delete();
                            }
                        }
                        finally {
                            Archive.readFree(archive);
                        }
                    }
                    catch (final Throwable e) {
                        Closeables.closeFinally(descriptor, e);
                        throw e;
                    }
                    // Closed only after the inner finally has already freed the archive handle.
                    descriptor.close();
                }
                catch (final Throwable e) {
                    result = new Failure(e);
                }
                return new Outcome(result);
            }
            case 1: {
                ResultKt.throwOnFailure(input);
                final TaskScope scope = (TaskScope)this.scope;
                final ArchiveStreamSource source = (ArchiveStreamSource)this.firstArg;
                // Both jobs go to jb1.launch in the captured scope, the entry job first. The value of
                // the second call is returned.
                jb1.launch(scope, null, null, new EntryJob(source, (EntryName)this.secondArg, (TargetFile)this.thirdArg, null, 2), 3);
                return jb1.launch(scope, null, null, new SwitchJob(source, (Function0)this.fourthArg, null, 5), 3);
            }
            default: {
                // Downloads the URL into a new document inside the selected directory tree.
                ResultKt.throwOnFailure(input);
                final FileSource fileSource = (FileSource)this.firstArg;
                final Context context = fileSource.context;
                final String name = (String)this.secondArg;
                final Uri treeUri = (Uri)this.fourthArg;
                final String url = (String)this.thirdArg;
                try {
                    final ContentResolver contentResolver = context.getContentResolver();
                    // The stored document name comes from FileSource.displayNameFor, not from name
                    // directly.
                    final String displayName = FileSource.displayNameFor(fileSource, name);
                    final DocumentNode tree = DocumentNode.forTree(context, treeUri);
                    final Uri treeDocumentUri = (Uri)tree.uri;
                    final Context treeContext = (Context)tree.context;
                    // Rejects a tree whose root MIME type is not the directory type, including
                    // when the query returns null, because equals on the literal is false for
                    // null.
                    if (!"vnd.android.document/directory".equals(DocumentsContractApi19.queryForString(treeContext, treeDocumentUri, "mime_type"))) {
                        throw new IOException("Selected target is not a directory");
                    }
                    // An existing child with the same display name is deleted first. If that
                    // delete fails, the error is ignored and creation still goes ahead.
                    final DocumentNode existing = tree.findChild(displayName);
                    if (existing != null) {
                        try {
                            DocumentsContract.deleteDocument(((Context)existing.context).getContentResolver(), (Uri)existing.uri);
                        }
                        catch (final Exception ignored) {}
                    }
                    DocumentNode target = null;
                    Uri createdUri = null;
                    // Any exception from createDocument is swallowed and leaves createdUri null,
                    // which the check below reports as a single IOException.
                    try {
                        createdUri = DocumentsContract.createDocument(treeContext.getContentResolver(), treeDocumentUri, "application/octet-stream", displayName);
                    }
                    catch (final Exception ignored) {}
                    if (createdUri != null) {
                        target = new DocumentNode(27, treeContext, createdUri, false);
                    }
                    if (target == null) {
                        throw new IOException("Target file could not be created");
                    }
                    final URLConnection urlConnection = new URL(url).openConnection();
                    // A URL whose connection is not HTTP(S) makes this cast throw
                    // ClassCastException, which the outer catch returns as a Failure.
                    final HttpURLConnection connection = (HttpURLConnection)urlConnection;
                    // Allows 15 s to connect and 30 s per read.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    try {
                        connection.connect();
                        final int responseCode = connection.getResponseCode();
                        // Only 2xx counts as success: 200 and 299 pass, while 300 and 404 fail.
                        if (200 > responseCode || responseCode >= 300) {
                            throw new IOException("Download failed with HTTP " + responseCode);
                        }
                        final InputStream inputStream = connection.getInputStream();
                        try {
                            // Mode "w" opens the document created above for writing.
                            final OutputStream stream = contentResolver.openOutputStream((Uri)target.uri, "w");
                            if (stream == null) {
                                throw new IOException("Target output stream could not be opened");
                            }
                            try {
                                UiHelpers.copyStream(inputStream, stream);
                            }
                            catch (final Throwable e) {
                                Closeables.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                        catch (final Throwable e) {
                            Closeables.closeFinally(inputStream, e);
                            throw e;
                        }
                        inputStream.close();
                    }
                    catch (final Throwable e) {
                        // Removes the partly written document before reporting the failure.
                        try {
                            DocumentsContract.deleteDocument(((Context)target.context).getContentResolver(), (Uri)target.uri);
                        }
                        catch (final Throwable ignored) {}
                        // The connection is disconnected on both the failure path and the success
                        // path.
                        connection.disconnect();
                        throw e;
                    }
                    connection.disconnect();
                }
                catch (final Throwable e) {
                    result = new Failure(e);
                }
                return new Outcome(result);
            }
        }
    }
}
