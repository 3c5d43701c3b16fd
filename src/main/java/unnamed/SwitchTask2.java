/*
 * Packs many unrelated small actions into one ValueProvider, where the opcode picks a case in
 * invoke and payload and extra are its two operands, cast to whatever that case needs. Most cases
 * perform a side effect and return Unit, while cases 8, 12, 14, 20, 21, 28 and the default return
 * a computed value. Case 17 merges new HTTP/2 peer settings and then schedules another instance
 * with opcode 18, which hands the merged settings to the connection listener through the shared
 * JobHolder. Any throwable from a case leaves invoke unchanged, whether checked or not.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;
import android.view.textclassifier.TextClassification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchTask2 implements ValueProvider {

    /**
     * Opcodes 0 to 28 each have their own case, and any other value, negative ones included, takes
     * the default URL-path case.
     */
    public final int opcode;
    public final Object payload;
    public final Object extra;

    public SwitchTask2(int opcode, Object payload, Object extra) {
        this.opcode = opcode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so any throwable goes through sneakyThrow and leaves
        // invoke exactly as it was thrown.
        try {
            switch (this.opcode) {
                // Unregisters the holder from the accessibility state listeners. The
                // touch-exploration and services-state listeners are removed only when they are
                // set.
                case 0: {
                    AccessibilityHolder holder = (AccessibilityHolder) this.payload;
                    AccessibilityManager accessibilityManager = (AccessibilityManager) this.extra;
                    accessibilityManager.removeAccessibilityStateChangeListener(holder);
                    TouchExplorationListener tel = holder.touchListener;
                    if (tel != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(tel);
                    }
                    // The services-state listener is only handled from API level 33 on, so on
                    // older releases this step is skipped.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateListener tracker = holder.tracker;
                        if (tracker != null) {
                            ApiHelper.removeServicesStateListener(accessibilityManager,
                                    ListenerCasts.asServicesStateListener(tracker));
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Calls the provider now and stores its result in the holder for later reading.
                case 1: {
                    ((JobHolder) this.payload).value = ((ValueProvider) this.extra).invoke();
                    return Unit.INSTANCE;
                }
                case 2: {
                    EventDispatcher dispatcher = (EventDispatcher) this.payload;
                    dispatcher.dispatch(this.extra);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ((ValueHolder) this.payload).provider = (ValueProvider) this.extra;
                    return Unit.INSTANCE;
                }
                case 4: {
                    MeasureNode node = (MeasureNode) this.payload;
                    DrawScope scope = (DrawScope) this.extra;
                    // Builds the outline from the current canvas size and layout direction and
                    // caches it on the node, replacing any earlier result.
                    node.result = node.measurer.createOutline(scope.canvasScope.getSize(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ComposeContext state1 = (ComposeContext) this.payload;
                    MutableValue state = (MutableValue) this.extra;
                    // Writes the new context only when its selection or its composition differs
                    // from the current one, so an equal value never reaches setValue.
                    if (!TimeRange.areEqual(state1.selection, ((ComposeContext) state.getValue()).selection)
                            || !ObjectUtils.equal(state1.composition, ((ComposeContext) state.getValue()).composition)) {
                        state.setValue(state1);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Consumer consumer = (Consumer) this.payload;
                    consumer.accept((SourceAction) this.extra);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Cache cache = (Cache) this.payload;
                    cache.entries.remove((String) this.extra);
                    return Unit.INSTANCE;
                }
                // Finds the first group, in group-index order, whose node or one of whose slots is
                // the value itself or a ValueWrapper around it. It then returns the path to that
                // place followed by the composer's current stack, or an empty list when nothing
                // matches.
                case 8: {
                    SlotSearch search = (SlotSearch) this.payload;
                    Object value = this.extra;
                    Composer composer = search.composer;
                    SlotTable table = composer.slotTable;
                    Location result = null;
                    SlotReader reader = table.openReader();
                    try {
                        scan:
                        for (int i = 0; i < table.groupsSize; i++) {
                            if (reader.isNode(i)) {
                                Object node = reader.node(i);
                                // Matching is by reference (==), not equals, so an equal but
                                // distinct object is not found.
                                if (node == value
                                        || (node instanceof ValueWrapper ? ((ValueWrapper) node).value : null) == value) {
                                    result = new Location(i, null);
                                    // This break leaves the group loop, since that is the
                                    // innermost loop here, so a node match wins over the slots of
                                    // the same group.
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int slotStart = SlotTableUtil.slotAnchor(groups, i);
                            int end = i + 1;
                            // A group's slot count is the next group's entry at end*5+4 minus this
                            // group's anchor, or the reader's slot size for the last group. For
                            // example, anchors 10 and 14 give 4 slots.
                            int count = (end < reader.groupsCount ? groups[end * 5 + 4] : reader.slotsSize) - slotStart;
                            for (int slot = 0; slot < count; slot++) {
                                Object value2 = reader.groupGet(i, slot);
                                if (value2 == value
                                        || (value2 instanceof ValueWrapper ? ((ValueWrapper) value2).value : null) == value) {
                                    result = new Location(i, slot);
                                    // The labelled break ends both loops at the first slot match.
                                    break scan;
                                }
                            }
                        }
                    } finally {
                        // Closing in finally releases the reader even when a read or a comparison
                        // throws.
                        reader.close();
                    }

                    List results;
                    if (result != null) {
                        // A second reader walks to the found location to build its path, and it is
                        // also closed in finally.
                        SlotReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            path = LayoutRenderer.slotPath(pathReader, result.groupIndex, result.slotIndex);
                        } finally {
                            pathReader.close();
                        }
                        results = CollectionUtils.concat(path, composer.currentStack());
                    } else {
                        results = EmptyLists.INSTANCE;
                    }
                    return new SlotResult(results);
                }
                // Cases 9 to 11 hand a value to the consumer: one read from RangeA, one from
                // RangeB, or extra itself.
                case 9: {
                    Consumer consumer = (Consumer) this.payload;
                    consumer.accept(((RangeA) this.extra).get());
                    return Unit.INSTANCE;
                }
                case 10: {
                    Consumer consumer = (Consumer) this.payload;
                    consumer.accept(((RangeB) this.extra).get());
                    return Unit.INSTANCE;
                }
                case 11: {
                    Consumer consumer = (Consumer) this.payload;
                    consumer.accept(this.extra);
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Gets the coordinates from the provider at this point, measures them, and
                    // wraps the result, converted to an integer size, in IntSizeResult.
                    Measurer measurer = (Measurer) this.payload;
                    LayoutCoords coords = (LayoutCoords) ((ValueProvider) this.extra).invoke();
                    long size = SizeUtils.toIntSize(measurer.measure(coords));
                    return new IntSizeResult(size);
                }
                case 13: {
                    Owner owner = (Owner) this.payload;
                    Update update = (Update) this.extra;
                    // Only queues the update on the owner; nothing is applied here.
                    owner.pendingUpdates.add(update);
                    return Unit.INSTANCE;
                }
                case 14: {
                    EnumHolder holder = (EnumHolder) this.payload;
                    String name = (String) this.extra;
                    Enum[] values = holder.values;
                    // The builder is sized to the constant count and receives each constant's name
                    // in array order, all flagged false.
                    ElementBuilder builder = new EnumBuilder(values.length, name);
                    for (Enum value : values) {
                        builder.addElement(value.name(), false);
                    }
                    return builder;
                }
                case 15: {
                    JobHolder holder = (JobHolder) this.payload;
                    ResolverArg arg = (ResolverArg) this.extra;
                    // Resolves the argument with the main dispatcher and keeps the outcome in the
                    // holder.
                    holder.value = UiHelpers.resolve(arg, MainDispatcherHolder.main.dispatcher);
                    return Unit.INSTANCE;
                }
                case 16: {
                    Connection connection = (Connection) this.payload;
                    Stream stream = (Stream) this.extra;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Hands the new stream to the listener. An IOException from the listener
                        // is logged at level 4 with the connection name, and the stream is closed
                        // with PROTOCOL_ERROR.
                        connection.listener.onStream(stream);
                    } catch (IOException e) {
                        Platform platform = Platform.instance;
                        Platform.instance.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                            // An IOException raised while closing the stream is swallowed, so only
                            // the listener failure is logged.
                            stream.close(errorCode, e);
                        } catch (IOException e2) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Merges new peer settings into the connection's current ones, publishes the
                // result, schedules the listener callback, calls applyAndAck on the writer, and
                // finally adjusts the window of each open stream by the change in initial window
                // size.
                case 17: {
                    SettingsTask task = (SettingsTask) this.payload;
                    Settings newSettings = (Settings) this.extra;
                    JobHolder holder = new JobHolder();
                    Connection connection = task.connection;
                    Stream[] streamsToNotify;
                    long settingsDelta;
                    {
                        Http2Writer writer = connection.writer;
                        // Locks are taken writer first, then connection. The connection lock
                        // covers only the merge, the publication and the scheduling, while the
                        // writer lock stays held through applyAndAck.
                        synchronized (writer) {
                            synchronized (connection) {
                                Settings oldSettings = connection.peerSettings;
                                Settings merged = new Settings();
                                // Copies each of the 10 slots set in the old mask, then overwrites
                                // with each slot set in the new mask, so new values win. For
                                // example, old slots {1, 4} and new slot {4} give old slot 1 and
                                // new slot 4.
                                for (int spot = 0; spot < 10; spot++) {
                                    if ((oldSettings.mask & (1 << spot)) != 0) {
                                        merged.set(spot, oldSettings.values[spot]);
                                    }
                                }
                                for (int spot = 0; spot < 10; spot++) {
                                    if ((newSettings.mask & (1 << spot)) != 0) {
                                        merged.set(spot, newSettings.values[spot]);
                                    }
                                }
                                holder.value = merged;
                                // Difference of the initial window size between merged and old
                                // settings. Zero, or no open streams, means no stream needs
                                // updating.
                                settingsDelta = (long) merged.getInitialWindowSize() - oldSettings.getInitialWindowSize();
                                if (settingsDelta == 0 || connection.streams.isEmpty()) {
                                    streamsToNotify = null;
                                } else {
                                    // The streams are copied to an array while the connection lock
                                    // is held, so the later window loop does not read the live map
                                    // after the lock is released.
                                    streamsToNotify = connection.streams.values().toArray(new Stream[0]);
                                }
                                Settings merged2 = (Settings) holder.value;
                                connection.peerSettings = merged2;
                                // Schedules an opcode-18 task with no delay, named after the
                                // connection plus " onSettings", which passes the merged settings
                                // in the holder to the listener's onSettings.
                                TaskRunner.schedule(connection.taskRunner, connection.connectionName + " onSettings", 0L, new SwitchTask2(18, connection, holder), 6);
                            }
                            try {
                                // If the write fails, the whole connection is closed with
                                // PROTOCOL_ERROR as both codes, and the exception is passed along.
                                connection.writer.applyAndAck((Settings) holder.value);
                            } catch (IOException e) {
                                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                                connection.close(errorCode, errorCode, e);
                            }
                        }
                    }
                    // Runs after both locks are released and takes each stream's own lock. For
                    // example, a delta of 65536 (from 65535 to 131071) is added to every window,
                    // and only a positive delta wakes threads waiting on the stream.
                    if (streamsToNotify != null) {
                        for (Stream s : streamsToNotify) {
                            synchronized (s) {
                                s.window += settingsDelta;
                                if (settingsDelta > 0) {
                                    s.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    Connection connection = (Connection) this.payload;
                    JobHolder holder = (JobHolder) this.extra;
                    // Reads the merged settings that case 17 stored in the shared holder before it
                    // scheduled this task.
                    connection.listener.onSettings(connection, (Settings) holder.value);
                    return Unit.INSTANCE;
                }
                case 19: {
                    String url = (String) this.payload;
                    Context ctx = (Context) this.extra;
                    // Opens the URL with an ACTION_VIEW intent through the given context, with no
                    // intent flags added.
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    ctx.startActivity(i);
                    return Unit.INSTANCE;
                }
                case 20: {
                    StoreRef storeRef = (StoreRef) this.payload;
                    ViewModel ctx = (ViewModel) this.extra;
                    // Reads the store snapshot and the source's current media state once, then
                    // builds the layout host and the binding from them.
                    Snapshot store = (Snapshot) storeRef.getValue();
                    Source source = ctx.source;
                    MediaState audioState = (MediaState) source.mediaState.getValue();
                    LayoutHost layout = new LayoutHost(audioState, store);
                    Binding binding = new Binding(ctx, store, layout);
                    return binding;
                }
                case 21: {
                    Factory key = (Factory) this.payload;
                    Options options = (Options) this.extra;
                    // Creates an adapter for the factory with the Empty instance and the given
                    // options.
                    return new Adapter(key, Empty.INSTANCE, options);
                }
                case 22: {
                    Consumer callback = (Consumer) this.payload;
                    Cancellable target = (Cancellable) this.extra;
                    // The callback is always called first. The target is cancelled only when it is
                    // non-null, and it is cast to CancellableJob for that.
                    callback.accept("");
                    if (target != null) {
                        ((CancellableJob) target).cancel();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    ContextHolder holder = (ContextHolder) this.payload;
                    FlushTask task = (FlushTask) this.extra;
                    Counter counter = (Counter) holder.primary;
                    // The flush task runs only while the counter reads zero; otherwise this case
                    // does nothing.
                    if (counter.get() == 0) {
                        task.execute();
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    // Removes from the session every element held in a full table slot. Metadata
                    // holds one long per group of 8 slots with one control byte each, and elements
                    // holds the entries at index group*8 + slot.
                    PendingRemovals removals = (PendingRemovals) this.payload;
                    Session target = (Session) this.extra;
                    Object[] entries = removals.elements;
                    long[] masks = removals.metadata;
                    // The scan covers metadata words 0 through length-2. An array shorter than two
                    // words leaves maxIndex negative, and nothing is removed.
                    int maxIndex = masks.length - 2;
                    if (maxIndex >= 0) {
                        int idx = 0;
                        while (true) {
                            long mask = masks[idx];
                            // Skip groups whose control bytes are all empty or deleted.
                            if ((~mask << 7 & mask & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Every group but the last gets eight slots, and the last gets
                                // seven. At idx == maxIndex, ~0 is -1 and -1 >>> 31 is 1. For idx
                                // < maxIndex the difference is negative, its complement is
                                // non-negative, and the shift gives 0.
                                int elems = 8 - (~(idx - maxIndex) >>> 31);
                                for (int slot = 0; slot < elems; slot++) {
                                    if ((mask & 0xFFL) < 128L) {
                                        // A control byte below 128 (high bit clear) marks a full
                                        // slot. For example, idx 2 and slot 3 remove elements[19].
                                        target.remove(entries[(idx << 3) + slot]);
                                    }
                                    // At most eight bytes are tested, each before its shift, so
                                    // the sign bits filling in from the top never reach a tested
                                    // byte.
                                    mask >>= 8;
                                }
                                // Only the shorter last group gives elems != 8, so this ends the
                                // scan once that group is done.
                                if (elems != 8) {
                                    break;
                                }
                            }
                            if (idx == maxIndex) {
                                break;
                            }
                            idx++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    Tag value = (Tag) this.payload;
                    SessionHolder holder = (SessionHolder) this.extra;
                    // Nothing happens when the tag equals the holder's current value. Otherwise
                    // every item keyed by the tag is removed, and the scope update, if any, is
                    // applied.
                    if (!ObjectUtils.equal(value, holder.value)) {
                        ArrayList items = holder.items;
                        int kept = 0;
                        int last = items.size() - 1;
                        if (last >= 0) {
                            int write = 0;
                            // In-place compaction moves each kept item down to the write index, so
                            // order is preserved. For example, keys [a, t, b, t] with tag t become
                            // [a, b, b, t] with kept = 2.
                            int read = 0;
                            while (true) {
                                Object item = items.get(read);
                                if (!ObjectUtils.equal(((Item) item).key, value)) {
                                    if (write != read) {
                                        items.set(write, item);
                                    }
                                    write++;
                                }
                                if (read == last) {
                                    kept = write;
                                    break;
                                }
                                read++;
                            }
                        }
                        if (kept < items.size()) {
                            // Trims the leftover tail from the end, so each remove takes the last
                            // element and shifts nothing, and the example ends as [a, b].
                            for (int index = items.size() - 1; index >= kept; --index) {
                                items.remove(index);
                            }
                        }
                        ScopeUpdate update = holder.state;
                        if (update != null) {
                            Session session = update.scope;
                            if (session != null) {
                                // The session receives the update itself, with null as the second
                                // argument.
                                session.apply(update, null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    Context ctx = (Context) this.payload;
                    TextClassification textClassification = (TextClassification) this.extra;
                    String text = textClassification.getText();
                    // The request code is the text's hash, or 0 when the text is null, so
                    // classifications with the same text share a request code.
                    int i = text != null ? text.hashCode() : 0;
                    PendingIntent pendingIntent = PendingIntent.getActivity(ctx, i, textClassification.getIntent(), 201326592);
                    // From API 34 on, the intent is sent with options prepared by
                    // ActivityOptionsHelper, and a CanceledException is only logged. Below 34, a
                    // CanceledException leaves invoke through the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    CoroutineScope scope = (CoroutineScope) this.payload;
                    Consumer callback = (Consumer) this.extra;
                    // Starts a deferred job in the scope with UNDISPATCHED start, running a
                    // ConsumerTask that wraps the callback.
                    SettingsUiKt.createDeferredWithDefaults(scope, null, CoroutineStartMode.UNDISPATCHED, new ConsumerTask(callback, null, 17), 1);
                    return Unit.INSTANCE;
                }
                // Computes where to show the magnifier while a selection handle is dragged. The
                // result is the drag x clamped onto the line holding the dragged selection end,
                // plus that line's vertical center, packed as two float bit patterns. In every
                // other case it returns the fallback constant used at the end.
                case 28: {
                    CursorHolder holder = (CursorHolder) this.payload;
                    // The frame size is a packed IntSize, and its width is read later from the
                    // high 32 bits.
                    long frameSize = ((IntSize) ((MutableValue) this.extra).getValue()).packedValue;
                    CursorOffset previousOffset = holder.dragPosition();
                    if (previousOffset != null) {
                        long prevOffset = previousOffset.packedValue;
                        Text textObject = holder.transformedText();
                        if (textObject != null && textObject.text.length() != 0) {
                            int rangeStart;
                            Mode movementMode = (Mode) holder.draggingHandle.getValue();
                            // Handle modes mapped to 1 or 2 use the selection start (the high 32
                            // bits of the packed selection), and mode 3 uses the end (the low 32
                            // bits). No handle gives the fallback offset.
                            switch (movementMode == null ? -1 : ModeMapping.$SwitchMap$unnamed$Mode[movementMode.ordinal()]) {
                                case 1:
                                case 2: {
                                    long packedSelection = holder.currentValue().selection;
                                    int marker = TimeRange.marker;
                                    rangeStart = (int) (packedSelection >> 32);
                                    break;
                                }
                                case 3: {
                                    long packedSelection = holder.currentValue().selection;
                                    int marker = TimeRange.marker;
                                    rangeStart = (int) (packedSelection & 0xFFFFFFFFL);
                                    break;
                                }
                                case -1: {
                                    return new CursorOffset(9205357640488583168L);
                                }
                                default: {
                                    Logs.unexpectedBranch();
                                    return null;
                                }
                            }
                            Layout layoutHelper = holder.layoutState;
                            if (layoutHelper != null) {
                                LayoutInfo layout = layoutHelper.layoutResult();
                                if (layout != null) {
                                    Layout layoutHelper2 = holder.layoutState;
                                    if (layoutHelper2 != null) {
                                        Text renderText = layoutHelper2.delegate.text;
                                        if (renderText != null) {
                                            OffsetMapper offsetMapper = holder.offsetMapper;
                                            // The original-text offset is mapped into the
                                            // transformed text and clamped to the range 0 to the
                                            // text length before its line is looked up.
                                            int mappedOffset = offsetMapper.originalToTransformed(rangeStart);
                                            int clampedIndex = StringHelper.clampInt(mappedOffset, 0, renderText.text.length());
                                            // Only the x coordinate of the drag position is used,
                                            // read from the high 32 bits of the inner position.
                                            float prevXRaw = Float.intBitsToFloat((int) (layout.toInnerPosition(prevOffset) >> 32));
                                            LineInfo lineInfo = layout.result;
                                            LineIndex lineIndices = lineInfo.paragraphs;
                                            int lineIndex = lineIndices.lineForOffset(clampedIndex);
                                            float lineLeft = lineInfo.lineLeft(lineIndex);
                                            float lineRight = lineInfo.lineRight(lineIndex);
                                            // Clamping between the min and max of the line's left
                                            // and right ends works whichever of the two is larger.
                                            float clampedX = StringHelper.clampFloat(prevXRaw, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // A zero frame size skips the distance check. For
                                            // example, with a line from 10 to 110 and a frame
                                            // width of 100, drag x 130 clamps to 110 and is off by
                                            // 20 ≤ 50, so a position is returned; drag x 200 is
                                            // off by 90 and falls through.
                                            boolean sizeIsZero = IntSize.areEqual(frameSize, 0L);
                                            // Too far from the line horizontally: no magnifier position.
                                            if (sizeIsZero || !(Math.abs(prevXRaw - clampedX) > (int) (frameSize >> 32) / 2)) {
                                                float lineTop = lineIndices.lineTop(lineIndex);
                                                float lineBottom = lineIndices.lineBottom(lineIndex);
                                                float newY = (lineBottom - lineTop) / 2.0f + lineTop;
                                                // Packs clampedX into the high 32 bits and the
                                                // line's middle y into the low 32 bits, each as raw
                                                // float bits.
                                                long packedOffset = ((long) Float.floatToRawIntBits(clampedX) << 32) | (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL);
                                                return new CursorOffset(packedOffset);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new CursorOffset(9205357640488583168L);
                }
                default: {
                    ArrayList groups = (ArrayList) this.payload;
                    Request req = (Request) this.extra;
                    String url = req.url;
                    String encodedPath = "";
                    // An empty groups list, or no '/' found, leaves encodedPath at its initial
                    // value.
                    if (!groups.isEmpty()) {
                        int pathStart = CallPlugins.indexOf(url, '/', req.scheme.name.length() + 3, 4);
                        if (pathStart != -1) {
                            int pathEnd = CallPlugins.indexOfAny(url, new char[]{'?', '#'}, pathStart, false);
                            encodedPath = pathEnd == -1 ? url.substring(pathStart) : url.substring(pathStart, pathEnd);
                        }
                    }
                    return encodedPath;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing it as a throw lets this line end the method
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and checked
        // exceptions pass through even though invoke declares none.
        throw (T) thrown;
    }
}
