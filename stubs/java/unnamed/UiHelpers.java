package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/* Stand-in: renamed Kotlin library helpers (kotlinx.coroutines stateIn; kotlin buildList's
   createListBuilder/build, listOf; a ResolverArg's value in a context), under the names the files use;
   kotlin.io copyTo as copyStream; createAudioOutput is the app's AudioOutput constructor merged here. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static ReadOnlyValueFlow launchDeferred(Flow flow, ScopeHandle scope, SharingPolicy policy, Object initialValue) {
        return new ReadOnlyValueFlow(FlowKt.stateIn(flow, scope, policy.started, initialValue));
    }

    public static AudioOutput createAudioOutput(ModulePlayer player, OutputFormat format, android.content.Context context, Integer outputDevice) {
        return new AudioOutput(player, format, context, outputDevice);
    }

    public static long copyStream(java.io.InputStream input, java.io.OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static ItemPool createDefaultPool() {
        return new ItemPool();
    }

    public static Page finishBuilder(PartsBuilder builder) {
        return new Page(new ArrayList<>(builder));
    }

    public static <T> List<T> listOf(T[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    public static <T> List<T> singleList(T item) {
        return java.util.Collections.singletonList(item);
    }

    public static ListCollector newListBuilder() {
        return new ListCollector();
    }

    /**
     * Copies the collected items into a new unmodifiable list; kotlin's buildList instead seals
     * its own builder and returns it.
     */
    public static List buildList(ListCollector builder) {
        return Collections.unmodifiableList(new java.util.ArrayList<>(builder));
    }

    public static Object resolve(ResolverArg arg, kotlin.coroutines.CoroutineContext context) {
        return arg.resolve(context);
    }

    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }
}
