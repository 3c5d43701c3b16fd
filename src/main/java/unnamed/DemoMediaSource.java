/*
 * Lists the files bundled under the app's "Mods" asset folder as a single browser page, headed by
 * the demo entry. fetchPage accepts only root or demo locations and boxes either the page built by
 * loadDemoMods or any thrown error as a Failure. loadDemoMods seeds a pool with the demo request,
 * then adds one archive entry per asset with its size in kilobytes before building the page.
 * createSession turns the demo entry and those archive entries into session results, while the
 * remaining actions return empty values.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;

public final class DemoMediaSource implements MediaSource {
    public final Context context;
    public final ScrollMode scrollMode = ScrollMode.SCROLLING;

    public DemoMediaSource(Context context) {
        this.context = context;
    }

    @Override
    public final SourceResult createSession(SourceEntry request2) {
        // The demo entry itself gets no resolver, entries built by loadDemoMods get a file result,
        // and any other entry gets an empty result.
        if (request2 instanceof DemoRequest) {
            return ResolverNone.INSTANCE;
        }
        if (request2 instanceof ArchiveSource) {
            return new FileResult((ArchiveSource) request2);
        }
        return Empty.INSTANCE;
    }

    @Override
    public final Object fetchPage(MediaLocation query, int i, Continuation continuation2) {
        try {
            // This is the same location check as isEnabled; because the throw sits inside the try,
            // an unsupported location comes back as a boxed Failure instead of escaping to the
            // caller.
            if (!(query instanceof RootLocation) && !(query instanceof DemoLocation)) {
                throw new IllegalArgumentException("Unsupported request for DemoSource: " + query);
            }
            return Result2.box(loadDemoMods());
        } catch (Throwable e) {
            return Result2.box(new Failure(e));
        }
    }

    @Override
    public final ScrollMode getPolicy() {
        return this.scrollMode;
    }

    @Override
    public final Object execute(SourceEntry request2, SourceAction event, MediaLocation query) {
        return Empty.INSTANCE;
    }

    @Override
    public final String getId() {
        return "demo";
    }

    @Override
    public final Object getSessionState(SourceEntry request2, MediaLocation query) {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final Object lookup(Key key, String str) {
        return Empty.INSTANCE;
    }

    @Override
    public final boolean isEnabled(MediaLocation query) {
        // Calling getClass makes a null query fail with a NullPointerException before the type
        // checks run.
        query.getClass();
        if (query instanceof RootLocation) {
            return true;
        }
        return query instanceof DemoLocation;
    }

    public final BrowserPage loadDemoMods() {
        // The demo request goes into the pool before any asset entries, so it heads the page even
        // when the folder is empty or cannot be read.
        ItemPool pool = UiHelpers.createDefaultPool();
        pool.add(DemoRequest.INSTANCE);
        EmptyLists empty = EmptyLists.INSTANCE;
        AssetManager assets = this.context.getAssets();
        Object mods;
        try {
            // A null listing is treated as an empty folder; an exception here reaches the outer
            // catch and also ends up as no mods.
            String[] names = assets.list("Mods");
            if (names == null) {
                mods = empty;
            } else {
                ArrayList list = new ArrayList<>();
                for (String name : names) {
                    String path = "Mods/" + name;
                    // Size in kilobytes, rounded up
                    Object sizeKb;
                    try {
                        AssetFileDescriptor descriptor = assets.openFd(path);
                        long kb;
                        try {
                            long length = descriptor.getLength();
                            // Rounds up to whole kilobytes: a length of 1025 gives (1025 + 1023) /
                            // 1024 = 2, and a length of 0 or less gives 0.
                            kb = length <= 0L ? 0L : (length + 1023L) / 1024L;
                        } catch (Throwable readError) {
                            // The descriptor is closed while the read error stays primary, then
                            // rethrown so the outer catch turns it into a Failure.
                            StreamUtils.closeFinally(descriptor, readError);
                            throw readError;
                        }
                        descriptor.close();
                        sizeKb = kb;
                    } catch (Throwable openError) {
                        sizeKb = new Failure(openError);
                    }
                    // Compressed assets can't be opened as descriptors; fall back to the stream
                    if (Result2.exceptionOrNull(sizeKb) != null) {
                        Object streamSize;
                        try {
                            InputStream stream = assets.open(path);
                            long kb;
                            try {
                                // available() only estimates the bytes readable without blocking,
                                // so this fallback size can be smaller than the real file.
                                long available = stream.available();
                                kb = available <= 0L ? 0L : (available + 1023L) / 1024L;
                            } catch (Throwable readError) {
                                StreamUtils.closeFinally(stream, readError);
                                throw readError;
                            }
                            stream.close();
                            streamSize = kb;
                        } catch (Throwable openError) {
                            streamSize = new Failure(openError);
                        }
                        // If the stream cannot be opened or read either, the size becomes 0 so the
                        // file is still listed.
                        if (streamSize instanceof Failure) {
                            streamSize = 0L;
                        }
                        sizeKb = ((Number) streamSize).longValue();
                    }
                    long sizeValue = ((Number) sizeKb).longValue();
                    list.add(new ArchiveSource("demo", path, Objects.requireNonNull(name), Long.valueOf(sizeValue), null,
                            SourceKind.ASSET, null, null, null, null, 2000));
                }
                mods = list;
            }
        } catch (Throwable e) {
            mods = new Failure(e);
        }
        // Any failure while listing the folder leaves only the demo entry in the pool.
        pool.addAll((List) (Result2.exceptionOrNull(mods) != null ? empty : mods));
        Page pageFinishBuilder = UiHelpers.finishBuilder(pool);
        // The page is reported as page 1 of 1, and the flag is true when the finished page holds
        // at most one item.
        return new BrowserPage(pageFinishBuilder, 1, 1, empty, null, pageFinishBuilder.size() <= 1, 48);
    }
}
