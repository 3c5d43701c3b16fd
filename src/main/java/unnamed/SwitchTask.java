/*
 * Runs one of a set of small UI and playback actions, picked by the integer kind and applied to
 * three untyped arguments that each branch casts to its own types. Action branches return Unit,
 * builder branches return the object they create, and a few paths return null. Several settings
 * branches follow one pattern: read the current TrackerSettings, copy it with a few fields
 * replaced, save it through PlayerSettings.saveSettings, then set a dialog's MutableState to
 * false. The folder branches hand a suspend block to createDeferredWithDefaults on the view
 * model's scope, then clear a pending-state holder. The fields are final and set only in the
 * constructors, so invoke can run many times and reads the same arguments each time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import de.telnevio.smopplayer.R;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

/**
 * One task type whose behaviour is chosen by kind. Each branch of invoke() casts first, second
 * and third to its own types, so the argument order at construction must match the kind, or
 * invoke() fails with a ClassCastException.
 */
public final class SwitchTask implements Function0<Object> {
    /**
     * Kinds 0 to 16 have their own case. Any other value, negative ones included, goes to the
     * default branch, which works on an anchor and a slot writer.
     */
    public final int kind;
    /**
     * The constructor accepts null for any argument, because a cast of null succeeds. Most
     * branches then dereference their arguments, so a null there throws a NullPointerException
     * inside invoke. The default branch is the only one that checks its first argument for null.
     */
    public final Object first, second, third;

    /**
     * Stores the arguments as given and checks nothing, so a mismatch between kind and argument
     * types shows up only when invoke runs.
     */
    public SwitchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects the kind 2 branch. The movable content reference is not kept.
     */
    public SwitchTask(Composer composer, ChangeList changeList, SlotReader reader, MovableContentStateReference reference) {
        // Fixing kind at 2 makes sure invoke reads third as the SlotReader that this constructor
        // stores there.
        this.kind = 2;
        this.first = composer;
        this.second = changeList;
        this.third = reader;
    }

    /**
     * Copies the fields into locals once, then switches on kind. No branch keeps state between
     * calls; every effect goes through the objects passed as arguments.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Returned by the branches that act only for their side effects, so callers can tell them
        // apart from the null returned on some failure paths.
        Unit unit = Unit.INSTANCE;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            case 0:
                PendingOperation pending = (PendingOperation) firstArg;
                TaggedCountHolder holder = (TaggedCountHolder) secondArg;
                TagHolder tagged = (TagHolder) thirdArg;
                // The counter changes only after run() returns normally. If run() throws, the
                // count and tag stay as they were.
                pending.run();
                AtomicInteger counter = holder.count;
                int tag = tagged.tag;
                // Bits 27..30 hold a tag; the count is only decremented while that tag matches.
                int current;
                // compareAndSet fails and the loop retries when another thread changes the value
                // between get and the swap. When the tag does not match, the same value is written
                // back. Example: with tag 3 and current equal to (3 << 27) | 5, the shifted field
                // is 3, so 3 << 27 | 4 is stored. With tag 2 the value stays unchanged.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == tag ? current - 1 : current));
                return unit;
            case 1:
                BringIntoViewResponderNode requestNode = (BringIntoViewResponderNode) firstArg;
                // localRect gives the rectangle to bring into view in the container's terms. When
                // it returns null the branch skips all container work and returns null.
                Rect requestRect = BringIntoViewResponderNode.localRect(requestNode, (LayoutCoords) secondArg, (Function0<Rect>) thirdArg);
                Object moved = null;
                if (requestRect != null) {
                    // The container's viewport size and relocation offset decide how far the
                    // rectangle is shifted.
                    ContentInViewNode container = requestNode.responder;
                    // A zero packed viewport size is taken to mean the container has not been placed
                    // yet; Errors.reportIllegalState is then called with the message.
                    if (IntSize.areEqual(container.viewportSize, 0L)) {
                        Errors.reportIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR with both sign bits negates the two packed coordinates of the offset.
                    moved = requestRect.translate(container.relocationOffset(requestRect, container.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                // Either the rectangle moved by the negated offset, or null when no local
                // rectangle was found.
                return moved;
            case 2:
                Composer composer = (Composer) firstArg;
                ChangeList changeList = (ChangeList) secondArg;
                SlotReader reader = (SlotReader) thirdArg;
                ComposerChangeListWriter changeListWriter = composer.changeListWriter;
                // Captured before the outer try so the outermost finally can put back the writer's
                // original change list.
                ChangeList previousChangeList = changeListWriter.changeList;
                // Each field is swapped in and restored in a finally, innermost first, so the
                // composer and its change list writer are put back even when the body throws.
                try {
                    // From here until the matching finally, change-list output is directed to the
                    // list passed in second.
                    changeListWriter.changeList = changeList;
                    // Reader, node count overrides and provider updates are saved together because
                    // the middle finally restores all three at once.
                    SlotReader previousReader = composer.reader;
                    int[] previousNodeCountOverrides = composer.nodeCountOverrides;
                    MutableIntObjectMap previousProviderUpdates = composer.providerUpdates;
                    // The node count overrides and provider updates are cleared for the duration
                    // of the swapped reader and restored together with it.
                    composer.nodeCountOverrides = null;
                    composer.providerUpdates = null;
                    try {
                        composer.reader = reader;
                        // Saved before the innermost try so the flag gets its earlier value back
                        // however that block is left.
                        boolean previousImplicitRootStart = changeListWriter.implicitRootStart;
                        try {
                            changeListWriter.implicitRootStart = false;
                            throw null;
                        } finally {
                            changeListWriter.implicitRootStart = previousImplicitRootStart;
                        }
                    } finally {
                        composer.reader = previousReader;
                        composer.nodeCountOverrides = previousNodeCountOverrides;
                        composer.providerUpdates = previousProviderUpdates;
                    }
                } finally {
                    changeListWriter.changeList = previousChangeList;
                }
            case 3:
                Function1 onColor = (Function1) firstArg;
                Function0 onDone = (Function0) secondArg;
                // The packed color is read from the state's current value and wrapped in a new
                // PackedLong. onColor gets it before onDone runs, and onDone is skipped if onColor
                // throws.
                onColor.invoke(new PackedLong(((PackedLong) ((State) thirdArg).getValue()).value));
                onDone.invoke();
                return unit;
            case 4:
                SettingsScreenModel themeViewModel = (SettingsScreenModel) firstArg;
                ColorTheme theme = (ColorTheme) secondArg;
                MutableState themeDialogVisible = (MutableState) thirdArg;
                // Calling getClass on a null reference throws a NullPointerException, so these
                // calls stop the branch early when a required argument is missing.
                theme.getClass();
                PlayerSettings themeStore = themeViewModel.playerSettings;
                themeStore.getClass();
                // Every theme builds on this single snapshot of the current settings, so the
                // fields the mask keeps come through unchanged.
                TrackerSettings themeSettings = (TrackerSettings) themeStore.settingsState.getValue();
                TrackerSettings themed;
                // Ordinals 0 and 5 pass 0L for all eleven color arguments and '\0' for the symbol,
                // and their mask 234881023 (0x0DFFFFFF) clears only bit 25. So only the theme
                // field is replaced: with ColorTheme.CUSTOM for ordinal 0 and with the chosen
                // theme for ordinal 5. Ordinals 1 to 4 and 6 to 14 use mask 201391903
                // (0x0C00FF1F). Its cleared bits 5 to 7 and 16 to 25 match the arguments these
                // cases supply: the colors, the symbol and the theme.
                switch (theme.ordinal()) {
                    case 0:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, '\0', 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorTheme.CUSTOM, null, null, 234881023);
                        break;
                    case 1:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4294958336L), ColorValues.fromArgb(4294958336L), 0.0f, null, false, false, false, false, 0, null, '-', ColorValues.fromArgb(4282672895L), ColorValues.fromArgb(4282672895L), ColorValues.fromArgb(4282672895L), ColorValues.fromArgb(2865285320L), ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(3710902575L), ColorValues.fromArgb(3724541747L), ColorValues.fromArgb(3723772726L), theme, null, null, 201391903);
                        break;
                    case 2:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4287676648L), ColorValues.fromArgb(4287676648L), 0.0f, null, false, false, false, false, 0, null, '\u2026', ColorValues.fromArgb(4287676648L), ColorValues.fromArgb(4287676648L), ColorValues.fromArgb(4287676648L), ColorValues.fromArgb(4280311978L), ColorValues.white, ColorValues.fromArgb(3718760437L), ColorValues.fromArgb(3715155957L), ColorValues.fromArgb(3707815925L), theme, null, null, 201391903);
                        break;
                    case 3:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4288716960L), ColorValues.fromArgb(4288716960L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4288716960L), ColorValues.fromArgb(4289237072L), ColorValues.fromArgb(4288716960L), ColorValues.fromArgb(4282728496L), ColorValues.fromArgb(4288716960L), ColorValues.fromArgb(3710947376L), ColorValues.fromArgb(3707805696L), ColorValues.fromArgb(3724492848L), theme, null, null, 201391903);
                        break;
                    case 4:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4283801680L), ColorValues.fromArgb(4283801680L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4283801680L), ColorValues.fromArgb(3154098088L), ColorValues.fromArgb(4283801680L), ColorValues.fromArgb(2162210728L), ColorValues.fromArgb(4283801680L), ColorValues.fromArgb(3724476247L), ColorValues.fromArgb(3724476247L), ColorValues.fromArgb(3724492848L), theme, null, null, 201391903);
                        break;
                    case 5:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, '\0', 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, theme, null, null, 234881023);
                        break;
                    case 6:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4294902015L), ColorValues.fromArgb(4294953984L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4294928127L), ColorValues.fromArgb(4283472383L), ColorValues.fromArgb(4288702207L), ColorValues.fromArgb(2164195583L), ColorValues.fromArgb(4294953984L), ColorValues.fromArgb(3992977663L), ColorValues.fromArgb(4009689343L), ColorValues.fromArgb(4009741312L), theme, null, null, 201391903);
                        break;
                    case 7:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4279179050L), ColorValues.fromArgb(4280472558L), ColorValues.fromArgb(4278630100L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4286680568L), ColorValues.fromArgb(4284524026L), ColorValues.fromArgb(4281652121L), ColorValues.fromArgb(2860617208L), ColorValues.fromArgb(4294507260L), ColorValues.fromArgb(3427458688L), ColorValues.fromArgb(3438988309L), ColorValues.fromArgb(3438834033L), theme, null, null, 201391903);
                        break;
                    case 8:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4280166715L), ColorValues.fromArgb(4294688548L), ColorValues.fromArgb(4294286859L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4281908728L), ColorValues.fromArgb(4286680312L), ColorValues.fromArgb(4294668677L), ColorValues.fromArgb(3435958400L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(3710768319L), ColorValues.fromArgb(3724200981L), ColorValues.fromArgb(3722517832L), theme, null, null, 201391903);
                        break;
                    case 9:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278322711L), ColorValues.fromArgb(4293060848L), ColorValues.fromArgb(4287931320L), 0.0f, null, false, false, false, false, 0, null, ' ', ColorValues.fromArgb(16777215), ColorValues.fromArgb(9741240), ColorValues.fromArgb(6583435), ColorValues.fromArgb(4280311968L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4284773515L), ColorValues.fromArgb(4291548641L), ColorValues.fromArgb(4294507260L), theme, null, null, 201391903);
                        break;
                    case 10:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4280163147L), ColorValues.fromArgb(4294210230L), ColorValues.fromArgb(4293425657L), 0.0f, null, false, false, false, false, 0, null, '\u00ba', ColorValues.fromArgb(4280472558L), ColorValues.fromArgb(4294210230L), ColorValues.fromArgb(4289170426L), ColorValues.fromArgb(2868146870L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(3710047214L), ColorValues.fromArgb(3723784886L), ColorValues.fromArgb(3724541951L), theme, null, null, 201391903);
                        break;
                    case 11:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4279372800L), ColorValues.fromArgb(4294953047L), ColorValues.fromArgb(4294946848L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4294955366L), ColorValues.fromArgb(4294945101L), ColorValues.fromArgb(4294959242L), ColorValues.fromArgb(2298466938L), ColorValues.fromArgb(4294964164L), ColorValues.fromArgb(3720806250L), ColorValues.fromArgb(3724530022L), ColorValues.fromArgb(3724503861L), theme, null, null, 201391903);
                        break;
                    case 12:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278194432L), ColorValues.fromArgb(4286381948L), ColorValues.fromArgb(4283096704L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4287033260L), ColorValues.fromArgb(4283096704L), ColorValues.fromArgb(4291297240L), ColorValues.fromArgb(2290544556L), ColorValues.fromArgb(4293459944L), ColorValues.fromArgb(3710043486L), ColorValues.fromArgb(3716607916L), ColorValues.fromArgb(3724402759L), theme, null, null, 201391903);
                        break;
                    case 13:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278653215L), ColorValues.fromArgb(4286436348L), ColorValues.fromArgb(4281908728L), 0.0f, null, false, false, false, false, 0, null, '\u00b7', ColorValues.fromArgb(4290438909L), ColorValues.fromArgb(4286436348L), ColorValues.fromArgb(4289049852L), ColorValues.fromArgb(2288035322L), ColorValues.fromArgb(4294507260L), ColorValues.fromArgb(3710047214L), ColorValues.fromArgb(3714098682L), ColorValues.fromArgb(3722507006L), theme, null, null, 201391903);
                        break;
                    case 14:
                        themed = TrackerSettings.copy(themeSettings, 0, 0, null, null, null, ColorValues.fromArgb(4278980352L), ColorValues.fromArgb(4291886848L), ColorValues.fromArgb(4288606234L), 0.0f, null, false, false, false, false, 0, null, '\u2022', ColorValues.fromArgb(4293525360L), ColorValues.fromArgb(4285587456L), ColorValues.fromArgb(4294933248L), ColorValues.fromArgb(2295398144L), ColorValues.fromArgb(4294967008L), ColorValues.fromArgb(3715162112L), ColorValues.fromArgb(3721461504L), ColorValues.fromArgb(3724507904L), theme, null, null, 201391903);
                        break;
                    default:
                        // Any ordinal outside 0..14 calls Errors.noBranchMatched() and returns null
                        // without saving or closing the dialog.
                        Errors.noBranchMatched();
                        return null;
                }
                // The dialog is closed only after the save call returns. If copy or save throws,
                // the dialog stays visible.
                themeStore.saveSettings(themed);
                themeDialogVisible.setValue(Boolean.FALSE);
                return unit;
            case 5:
                SettingsScreenModel interpolationViewModel = (SettingsScreenModel) firstArg;
                InterpolationMode interpolationMode = (InterpolationMode) secondArg;
                MutableState interpolationDialogVisible = (MutableState) thirdArg;
                interpolationMode.getClass();
                PlayerSettings interpolationStore = interpolationViewModel.playerSettings;
                interpolationStore.getClass();
                // Mask 268435451 is 0x0FFFFFFB, so bit 2 is the only cleared bit. It matches the
                // third argument, where interpolationMode is passed. Every other field is left as
                // the snapshot had it.
                interpolationStore.saveSettings(TrackerSettings.copy((TrackerSettings) interpolationStore.settingsState.getValue(), 0, 0, interpolationMode, null, null, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, '\0', 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, 268435451));
                PlaybackController interpolationTracker = interpolationStore.player;
                interpolationTracker.getClass();
                // The player gets the mode as its enum name string under the key
                // "interpolation_mode". This happens after the setting has been saved, so the
                // stored and the sent values agree.
                Bundle bundle = new Bundle();
                bundle.putString("interpolation_mode", interpolationMode.name());
                interpolationTracker.sendCustomCommand("tracker.set_interpolation_mode", bundle);
                interpolationDialogVisible.setValue(Boolean.FALSE);
                return unit;
            case 6:
                SettingsScreenModel symbolViewModel = (SettingsScreenModel) firstArg;
                SymbolChoice symbolChoice = (SymbolChoice) secondArg;
                MutableState symbolDialogVisible = (MutableState) thirdArg;
                char symbol = symbolChoice.symbol;
                PlayerSettings symbolStore = symbolViewModel.playerSettings;
                // Mask 268369919 is 0x0FFEFFFF. Its only cleared bit, bit 16, lines up with the
                // argument where symbol is passed, so only the symbol character changes.
                symbolStore.saveSettings(TrackerSettings.copy((TrackerSettings) symbolStore.settingsState.getValue(), 0, 0, null, null, null, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, symbol, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, 268369919));
                symbolDialogVisible.setValue(Boolean.FALSE);
                return unit;
            case 7:
                BuilderOwner owner = (BuilderOwner) firstArg;
                ItemSource itemSource = (ItemSource) secondArg;
                KeyTarget target = (KeyTarget) thirdArg;
                KeyedItemsBuilder builder = owner.builder;
                builder.getClass();
                List items = itemSource.getItems();
                // The key comes from the target's holder at call time, and the items from a fresh
                // getItems call, so each invoke can build from different data.
                return builder.build(target.holder.key, items);
            case 8:
                ContentInViewNode scrollContainer = (ContentInViewNode) firstArg;
                UpdatableAnimationState result = (UpdatableAnimationState) secondArg;
                LayoutCoords coordinates = (LayoutCoords) thirdArg;
                BringIntoViewRequestPriorityQueue requests = scrollContainer.bringIntoViewRequests;
                // Resume the queued requests, newest first, while their bounds are already visible.
                while (true) {
                    MutableVector queue = requests.requests;
                    int size = queue.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // Reads the newest request, the last slot of the vector's backing array, and
                    // asks it for its current bounds.
                    Rect requestBounds = (Rect) ((BringIntoViewRequest) queue.content[size]).currentBounds.invoke();
                    boolean visible;
                    if (requestBounds == null) {
                        // A request with no bounds is treated as already visible, so it is resumed
                        // and removed, not left waiting.
                        visible = true;
                    } else {
                        visible = ContentInViewNode.isMaxVisible(scrollContainer, requestBounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        // The first request whose bounds are not fully visible ends the loop, and
                        // it and every older request stay queued.
                        break;
                    }
                    MutableVector remaining = requests.requests;
                    ((BringIntoViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                }
                // trackingFocusedChild is cleared only once the focused bounds are known and visible; if
                // they are null, it stays set.
                if (scrollContainer.trackingFocusedChild) {
                    Rect focusedBounds = (Rect) scrollContainer.focusedChildBounds.invoke();
                    if (focusedBounds != null && ContentInViewNode.isMaxVisible(scrollContainer, focusedBounds, 0L, 0L, 3)) {
                        scrollContainer.trackingFocusedChild = false;
                    }
                }
                // The scroll delta is computed after the resumed requests have left the queue, and
                // it is written into the shared animation state that came in as second.
                result.value = ContentInViewNode.calculateScrollDelta(scrollContainer, coordinates, 0L);
                return unit;
            case 9:
                MutableState firstState = (MutableState) firstArg;
                MutableState secondState = (MutableState) secondArg;
                Function0 countSource = (Function0) thirdArg;
                // Both state values and the count are read each time invoke runs. The count source
                // must return a Number, and intValue truncates it to an int.
                return new PagerLayoutIntervalContent((Function4) firstState.getValue(), (Function1) secondState.getValue(), ((Number) countSource.invoke()).intValue());
            case 10:
                DerivedState intervalContentState = (DerivedState) firstArg;
                LazyListState listState = (LazyListState) secondArg;
                ItemScope itemScope = (ItemScope) thirdArg;
                LazyListIntervalContent intervalContent = (LazyListIntervalContent) intervalContentState.getValue();
                // The key-to-index map covers only the nearest range currently held by the list's
                // scroll position, paired with the interval content read from the derived state.
                NearestRangeKeyIndexMap keyIndexMap = new NearestRangeKeyIndexMap((IntRange) listState.scrollPosition.nearestRangeState.getValue(), intervalContent);
                // Bundles the list state, the fresh interval content, the item scope and that map
                // into one item provider.
                return new LazyListItemProviderImpl(listState, intervalContent, itemScope, keyIndexMap);
            case 11:
                FolderViewModel requestViewModel = (FolderViewModel) firstArg;
                FolderRequest folderRequest = (FolderRequest) secondArg;
                MutableState pendingRequest = (MutableState) thirdArg;
                requestViewModel.getClass();
                // The request goes into a SuspendBlock built with selector 7. Right after handing
                // it to createDeferredWithDefaults, the branch clears the pending request state.
                SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(requestViewModel), null, null, new SuspendBlock(requestViewModel, folderRequest, null, 7), 3);
                pendingRequest.setValue(null);
                return unit;
            case 12:
                FolderViewModel removeViewModel = (FolderViewModel) firstArg;
                FolderEntry folderEntry = (FolderEntry) secondArg;
                MutableState pendingRemoval = (MutableState) thirdArg;
                removeViewModel.getClass();
                StorageAccess storage = removeViewModel.storage;
                storage.getClass();
                DocumentStorage documentStorage = (DocumentStorage) storage.source;
                Uri uri = folderEntry.uri;
                Context storageContext = documentStorage.context;
                ContentResolver contentResolver = storageContext.getContentResolver();
                Object treeDocumentId;
                try {
                    // getTreeDocumentId throws for a uri that is not a document-tree uri. The
                    // exception is caught and held as a Result.Failure, so the document id turns
                    // out null.
                    treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                } catch (Throwable th) {
                    treeDocumentId = new Result.Failure(th);
                }
                String documentId = (String) (treeDocumentId instanceof Result.Failure ? null : treeDocumentId);
                // Release the persisted grant of the same tree if there is one, else the entry's own uri.
                Uri grantedUri = null;
                if (documentId != null) {
                    // Runs only when the entry's uri yields a tree id. Otherwise grantedUri stays
                    // null and the entry's own uri is released.
                    List<UriPermission> persistedUriPermissions = storageContext.getContentResolver().getPersistedUriPermissions();
                    persistedUriPermissions.getClass();
                    Iterator<UriPermission> it = persistedUriPermissions.iterator();
                    while (it.hasNext()) {
                        Uri persistableUri = it.next().getUri();
                        Object otherDocumentId;
                        try {
                            // Each persisted grant goes through the same tolerant parsing, so a
                            // malformed grant uri cannot stop the search.
                            otherDocumentId = DocumentsContract.getTreeDocumentId(persistableUri);
                        } catch (Throwable th2) {
                            otherDocumentId = new Result.Failure(th2);
                        }
                        if (otherDocumentId instanceof Result.Failure) {
                            otherDocumentId = null;
                        }
                        // The first persisted grant whose tree document id passes Intrinsics.areEqual
                        // against the entry's id is released in place of the entry's uri. Grants whose
                        // uri has no tree id are compared as null.
                        if (ObjectUtils.areEqual(otherDocumentId, documentId)) {
                            grantedUri = persistableUri;
                            break;
                        }
                    }
                }
                try {
                    // Flag 3 combines the read (1) and write (2) uri permission flags. Every
                    // Throwable is swallowed, so a failed release, for example when no such grant
                    // is held, still lets the removal go on.
                    contentResolver.releasePersistableUriPermission(grantedUri != null ? grantedUri : uri, 3);
                } catch (Throwable ignored) {
                }
                // The loading flag is set before the refresh block is handed off, and the
                // pending-removal state is cleared after that.
                removeViewModel.setLoading(true);
                SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(removeViewModel), null, null, new FolderSuspendBlock(removeViewModel, null, 2), 3);
                pendingRemoval.setValue(null);
                return unit;
            case 13:
                FolderViewModel nameViewModel = (FolderViewModel) firstArg;
                NamedEntry namedEntry = (NamedEntry) secondArg;
                MutableState pendingName = (MutableState) thirdArg;
                String name = namedEntry.name;
                nameViewModel.getClass();
                // A null name stops the branch here, before any block is created or the pending
                // state is cleared.
                name.getClass();
                // The name read from the entry is passed into NamedFolderBlock along with the view
                // model.
                SettingsUiKt.createDeferredWithDefaults(SettingsUiKt.getViewModelScope(nameViewModel), null, null, new NamedFolderBlock(nameViewModel, name, null), 3);
                pendingName.setValue(null);
                return unit;
            case 14:
                Selection selection = (Selection) firstArg;
                MutableState selectedValue = (MutableState) secondArg;
                MutableState selectionDialogVisible = (MutableState) thirdArg;
                // The selection's value is stored first and the dialog hidden second, so whatever
                // observes the dialog closing sees the new value already in place.
                selectedValue.setValue(selection.value);
                selectionDialogVisible.setValue(Boolean.FALSE);
                return unit;
            case 15:
                vd0 animationTarget = (vd0) secondArg;
                em1 animationSpec = (em1) thirdArg;
                // The first argument is used only as the coroutine scope. The other two go into a
                // SuspendBlock with selector 20 as they stand.
                SettingsUiKt.createDeferredWithDefaults((CoroutineScope) firstArg, null, null, new SuspendBlock(animationTarget, animationSpec, null, 20), 3);
                return unit;
            case 16:
                PlayerViewModel playerViewModel = (PlayerViewModel) firstArg;
                Context context = (Context) secondArg;
                MutableState toastState = (MutableState) thirdArg;
                PlayerSettings playerStore = playerViewModel.store;
                // Moves one step through a cycle of modes by ordinal: 0 gives NEXT, 1 gives
                // SHUFFLE, 2 gives REPEAT. For example, a stored ordinal of 1 leads to SHUFFLE
                // being saved and sent.
                int modeOrdinal = ((TrackerSettings) playerStore.settings.getValue()).playbackMode.ordinal();
                PlaybackMode nextMode;
                if (modeOrdinal == 0) {
                    nextMode = PlaybackMode.NEXT;
                } else if (modeOrdinal == 1) {
                    nextMode = PlaybackMode.SHUFFLE;
                } else {
                    // Any other ordinal calls Errors.noBranchMatched() and returns null before
                    // saving, tracking or showing a toast.
                    if (modeOrdinal != 2) {
                        Errors.noBranchMatched();
                        return null;
                    }
                    nextMode = PlaybackMode.REPEAT;
                }
                // Mask 268435447 is 0x0FFFFFF7. Only bit 3 is cleared, matching the fourth
                // argument, where nextMode is passed.
                playerStore.saveSettings(TrackerSettings.copy((TrackerSettings) playerStore.settingsState.getValue(), 0, 0, null, nextMode, null, 0L, 0L, 0L, 0.0f, null, false, false, false, false, 0, null, '\0', 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, 268435447));
                PlaybackController playbackTracker = playerStore.player;
                playbackTracker.getClass();
                // The mode is checked before the command is built, so a failing check stops the
                // branch with the setting saved but nothing sent to the player.
                ModeChecks.checkPlaybackMode(nextMode);
                Bundle bundle2 = new Bundle();
                bundle2.putString("playback_mode", nextMode.name());
                // The command carries the mode's enum name under the key "playback_mode", matching
                // the interpolation command's use of name().
                playbackTracker.sendCustomCommand("tracker.set_playback_mode", bundle2);
                // A toast still stored from an earlier press is cancelled before a new one is
                // made.
                Toast toast = (Toast) toastState.getValue();
                if (toast != null) {
                    toast.cancel();
                }
                context.getClass();
                // The text takes its mode from playerViewModel.store.settings, read again at this
                // point, not from nextMode.
                String string = context.getString(R.string.playback_mode_toast_format, ((TrackerSettings) playerViewModel.store.settings.getValue()).playbackMode);
                string.getClass();
                // The toast is stored so the next press can cancel it.
                toastState.setValue(Toast.makeText(context, string, Toast.LENGTH_SHORT));
                // The toast is read back from the state, not from a local, so show() runs on
                // whatever the state holds after the update.
                Toast toast2 = (Toast) toastState.getValue();
                if (toast2 != null) {
                    toast2.show();
                }
                return unit;
            default:
                // The default branch covers every kind outside 0 to 16.
                Anchor anchor = (Anchor) firstArg;
                SlotWriter writer = (SlotWriter) secondArg;
                v52 infoProvider = (v52) thirdArg;
                // A null anchor leaves the writer where it is. Otherwise it moves by the anchor's
                // position minus its current group.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup);
                }
                // Entries are taken from the writer at its current group, after any move to the
                // anchor.
                List entries = po3.q(writer, null, writer.currentGroup, null);
                j30 lastEntry = (j30) CollectionsKt.lastOrNull(entries);
                // lastKey is null when the list is empty or when its last entry has a null b.
                Integer lastKey = lastEntry != null ? lastEntry.b : null;
                // The provider is asked for extra entries even when lastKey is null.
                List extraEntries = infoProvider.e(lastKey);
                // When a key exists and extras were returned, the first extra is replaced by a new
                // j30 with the same a, a null middle value and lastKey. Example: entries [x, y]
                // where y.b is 5, and extras [p, q], give [x, y, j30(p.a, null, 5), q].
                if (lastKey != null && !extraEntries.isEmpty()) {
                    j30 headEntry = (j30) CollectionsKt.first(extraEntries);
                    List tailEntries = CollectionsKt.drop(extraEntries, 1);
                    extraEntries = CollectionsKt.plus(CollectionsKt.listOf(new j30(headEntry.a, null, lastKey)), tailEntries);
                }
                // The writer's entries come first and the adjusted extras follow, all wrapped in
                // one i30.
                return new i30(CollectionsKt.plus(entries, extraEntries));
        }
    }
}
