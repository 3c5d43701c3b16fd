/*
 * Draws the music browser as one restartable composable over the SearchViewModel and the
 * application's PlaybackController. Their flows are read with collectAsState, so a change of
 * entry, filter state, query, order or playing track recomposes the screen. sortRow, searchRow and
 * nowPlayingPanel each sit in their own replace group and open layout nodes with startNode that
 * must be closed by endNode, so groups and nodes have to stay paired when code moves. Taps call
 * into the view model, or into drive for the player. When the restart scope reruns,
 * BrowserContentProvider of kind 0 calls browserScreen again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Iterator;

import de.telnevio.smopplayer.ConfigurationActivity;
import de.telnevio.smopplayer.MainActivity;
import de.telnevio.smopplayer.MyApplication;
import de.telnevio.smopplayer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The browser screen: the title of the level shown with the settings action, the sort control for
 * sources that sort, the now-playing panel while a track is loaded, the source's search field and
 * options when its page asks for them, then the page's rows, or what the loading state says instead.
 */
public final class BrowserScreens {
    private BrowserScreens() {
    }

    public static final void browserScreen(MainActivity activity, UiComposer sc, int changed) {
        // This start must be matched by endRestartGroup below, on the executed path and on the
        // skipped path alike.
        sc.startRestartGroup(-1526863832);
        // shouldExecute gets bit 0 of changed and whether any flag is set; when it declines, the
        // body is skipped and the previous output is kept.
        if (sc.shouldExecute(changed & 1, changed != 0)) {
            SearchViewModel model = activity.browserViewModel;
            PlaybackController controller = (PlaybackController) ((MyApplication) activity.getApplication()).playbackController.getValue();
            // Each collectAsState subscribes this composition to a flow and recomposes it when the
            // flow emits. The entry, filter state and query drive the page, and the four
            // controller values are handed to the rows.
            BackStackEntry entry = (BackStackEntry) FlowStates.collectAsState(model.getCurrentEntryFlow(), sc).getValue();
            Object uiState = FlowStates.collectAsState(model.getFilterFlow(), sc).getValue();
            String query = (String) FlowStates.collectAsState(model.getQueryFlow(), sc).getValue();
            Object playingTitle = FlowStates.collectAsState(controller.titleFlow, sc).getValue();
            Object playingArtist = FlowStates.collectAsState(controller.artistFlow, sc).getValue();
            Object playingAlbum = FlowStates.collectAsState(controller.albumFlow, sc).getValue();
            Object currentId = FlowStates.collectAsState(controller.currentItemFlow, sc).getValue();
            // The events are collected while the screen is shown, once per view model.
            LaunchedEffects.launchedEffect(model, new BrowserEvents(activity, null), sc);

            // The outer column fills the screen with 8 of padding and is closed by the endNode
            // near the end of the body.
            startNode(sc, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0),
                    Modifiers.padding(LayoutModifiers.fillMaxSize, 8.0F));
            // The text styles are read once from the composition local and are used by every text
            // on the screen.
            TextStyles styles = (TextStyles) sc.consume(LocalTextStyles.instance);
            // The header: the title with the settings action, then the sort control where the source sorts.
            startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), LayoutModifiers.base);
            // headerTitle derives the title from the back stack and the title cache; its fallbacks
            // are described there.
            Texts.text(headerTitle(activity, model, entry), Modifiers.padding(ModifierFactory.modifier, 8.0F), 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 1, 0, styles.headlineStyle, sc, 0, 0, 131070);
            Buttons.textButton(StringResources.stringResource(R.string.settings_title, sc), () -> {
                activity.startActivity(new Intent(activity, ConfigurationActivity.class));
                return Unit.INSTANCE;
            }, ModifierFactory.modifier, sc);
            // Closes the header row before the sort row, so the sort control sits on a line of its
            // own.
            sc.endNode(true);
            SortOrder order = (SortOrder) FlowStates.collectAsState(model.getOrderFlow(), sc).getValue();
            // Each conditional block sits in a replace group, so the composer can track what was
            // emitted when the condition flips between runs.
            sc.startReplaceGroup(-1180212405);
            // The sort row is offered only while an entry is shown and its source reports itself
            // enabled for that location.
            if (entry != null && BrowserSourceRegistry.getSource(entry.sourceKey).isEnabled(entry.location)) {
                sortRow(model, order, sc);
            }
            sc.endReplaceGroup();
            sc.startReplaceGroup(-1180209031);
            // A null current item means no track is loaded, so the panel is left out.
            if (currentId != null) {
                nowPlayingPanel(activity, controller, sc);
            }
            sc.endReplaceGroup();
            // Only the ready, partial and empty states carry a page. Loading, error and any other
            // state leave page null, so neither the search row nor the list is drawn.
            BrowserPage page = uiState instanceof ReadyState ? ((ReadyState) uiState).page
                    : uiState instanceof PartialState ? ((PartialState) uiState).page
                    : uiState instanceof EmptyState ? ((EmptyState) uiState).page : null;
            // The search row appears above the list only for a page flagged as a prompt.
            if (page != null && page.isPrompt) {
                searchRow(model, page, query, sc);
            }
            // The loading and error texts take precedence, and the list is drawn only in the other
            // states that carry a page.
            if (uiState instanceof LoadingState) {
                Texts.text(StringResources.stringResource(R.string.browser_loading, sc), Modifiers.padding(LayoutModifiers.base, 8.0F), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, styles.bodyStyle, sc, 0, 0, 131070);
            } else if (uiState instanceof ErrorState) {
                Texts.text(((ErrorState) uiState).message, Modifiers.padding(LayoutModifiers.base, 8.0F), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, styles.bodyStyle, sc, 0, 0, 131070);
            } else if (page != null) {
                // The row callbacks are the view model's bound references, made once per model.
                boolean modelChanged = sc.changed(model);
                // rememberedValue gives the object stored in this slot, or the empty marker on the
                // first composition.
                Object callbacks = sc.rememberedValue();
                // The callbacks are rebuilt only when the model instance changed or nothing was
                // stored yet, so recompositions hand the rows the same lambda objects.
                if (modelChanged || callbacks == Markers.empty) {
                    // Index 0 is the bound applyFilter, 1 the bound applyAction and 2 the
                    // long-press provider; they are passed to ListItemContent in that order.
                    callbacks = new Object[]{
                            new TrackerCommand(1, model, SearchViewModel.class, "applyFilter", "applyFilter(Lunnamed/SourceEntry;)V", 0, 0, 1),
                            new TrackerCommand(1, model, SearchViewModel.class, "applyAction", "applyAction(Lunnamed/SourceEntry;)V", 0, 0, 2),
                            new BrowserContentProvider(activity, 1)};
                    sc.updateRememberedValue(callbacks);
                }
                Object[] rowCallbacks = (Object[]) callbacks;
                // The playing title, artist, album and current item are passed as strings, or as
                // null when absent.
                ListItemContent rows = new ListItemContent(page.items, textOf(playingTitle), textOf(playingArtist), textOf(playingAlbum),
                        textOf(currentId), (Function1) rowCallbacks[0], (Function1) rowCallbacks[1], (Function2) rowCallbacks[2]);
                LazyLists.lazyColumn(LayoutModifiers.base, scope -> {
                    // One lazy item per row of the page; rows draws the item at each index.
                    scope.items(page.items.size(), rows);
                    // The answer has more pages: the item after the last row loads the next one
                    // when it is reached, once per page shown.
                    if (uiState instanceof PartialState) {
                        scope.items(1, (itemScope, index, composer, itemChanged) -> {
                            UiComposer ic = (UiComposer) composer;
                            // The effect is keyed on the page object. A load that leaves the state
                            // partial with a new page object reaches this item again and fetches
                            // the following page, while recomposing with the same page does not.
                            LaunchedEffects.launchedEffect(page, (Function2<Object, Object, Object>) (effectScope, continuation) -> {
                                model.loadNextPage();
                                return Unit.INSTANCE;
                            }, ic);
                            // A loading text holds the place of the coming page.
                            Texts.text(StringResources.stringResource(R.string.browser_loading, ic), Modifiers.padding(LayoutModifiers.base, 8.0F), 0L, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, styles.bodyStyle, ic, 0, 0, 131070);
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                }, sc, 0);
                // In the empty state, the message is drawn below the list built from the page.
                if (uiState instanceof EmptyState) {
                    Texts.text(StringResources.stringResource(R.string.browser_empty, sc), Modifiers.padding(LayoutModifiers.base, 8.0F), 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, styles.bodyStyle, sc, 0, 0, 131070);
                }
            }
            // Closes the outer column opened at the start of the body.
            sc.endNode(true);
        } else {
            // On a skip, the previous output stays as it was.
            sc.skipToGroupEnd();
        }
        // endRestartGroup gives null when the body read nothing that could invalidate it, and then
        // no restart block is set.
        RestartScope scope = sc.endRestartGroup();
        if (scope != null) {
            // Each run sets a new provider of kind 0 that holds only the activity, so a rerun
            // reads the model and the flows afresh.
            scope.block = new BrowserContentProvider(activity, 0);
        }
    }

    /** Name, size and type: the current field shows its direction; a tap sorts by it, again reverses. */
    private static void sortRow(SearchViewModel model, SortOrder order, UiComposer sc) {
        sc.startReplaceGroup(1893525170);
        startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), LayoutModifiers.base);
        // The labels are indexed by ordinal, so they must follow SortField's declaration order; a
        // fourth field would index past this array.
        int[] labels = {R.string.browser_sort_name, R.string.browser_sort_size, R.string.browser_sort_type};
        for (SortField field : SortField.values()) {
            String label = StringResources.stringResource(labels[field.ordinal()], sc);
            if (field == order.field) {
                // An up arrow marks ascending and a down arrow descending, and only the active
                // field gets one.
                label += order.direction == SortDirection.ASC ? " \u2191" : " \u2193";
            }
            Buttons.textButton(label, () -> {
                // The lambda captures the loop's field, so each button sorts by its own field.
                model.toggleSort(field);
                return Unit.INSTANCE;
            }, ModifierFactory.modifier, sc);
        }
        sc.endNode(true);
        sc.endReplaceGroup();
    }

    /** The query field and the source's navigation options, each searching with the typed text. */
    private static void searchRow(SearchViewModel model, BrowserPage page, String query, UiComposer sc) {
        sc.startReplaceGroup(-2092416417);
        startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), LayoutModifiers.base);
        // The field shows the query collected from the model and sends each edit to onQueryChanged
        // through a bound reference, so the typed text survives recomposition; the field is 120
        // wide.
        TextFields.textField(query, new TrackerCommand(1, model, SearchViewModel.class, "onQueryChanged", "onQueryChanged(Ljava/lang/String;)V", 0, 0, 7),
                StringResources.stringResource(R.string.browser_search_hint, sc), LayoutModifiers.width(ModifierFactory.modifier, 120.0F), sc);
        for (Object option : page.actions) {
            // Every entry in the page's actions is cast to Key, so the page must hold only keys
            // here.
            Key key = (Key) option;
            Function0<Unit> pick = () -> {
                model.applyLayout(key);
                return Unit.INSTANCE;
            };
            Buttons.textButton(key.label, pick, ModifierFactory.modifier, sc);
        }
        sc.endNode(true);
        sc.endReplaceGroup();
    }

    /**
     * The now-playing panel: the title and artist, position and duration, the controls (previous,
     * play or pause, next, seek back and forward, the playback mode, and the options menu with the
     * loop mode), the pattern view with the VU meter and the channels' mutes, and the module info.
     */
    private static void nowPlayingPanel(MainActivity activity, PlaybackController controller, UiComposer sc) {
        sc.startReplaceGroup(-1402877003);
        // The settings come from the application, and their flow is collected, so a change of
        // zoom, colours or modes recomposes the panel.
        PlayerSettings settings = (PlayerSettings) ((MyApplication) activity.getApplication()).playerSettings.getValue();
        TrackerSettings tracker = (TrackerSettings) FlowStates.collectAsState(settings.settings, sc).getValue();
        Object title = FlowStates.collectAsState(controller.titleFlow, sc).getValue();
        Object artist = FlowStates.collectAsState(controller.artistFlow, sc).getValue();
        Long position = (Long) FlowStates.collectAsState(controller.positionFlow, sc).getValue();
        Long duration = (Long) FlowStates.collectAsState(controller.durationFlow, sc).getValue();
        PlayState playState = (PlayState) FlowStates.collectAsState(controller.playbackStateFlow, sc).getValue();
        // A null engine leaves out the pattern view and the module info below.
        PlayerController engine = (PlayerController) FlowStates.collectAsState(NowPlaying.engine, sc).getValue();
        // Stored once without a key, so these objects live as long as the panel stays in the
        // composition and are shared by all its recompositions.
        Object remembered = sc.rememberedValue();
        if (remembered == Markers.empty) {
            // The positions are 0 tracker model, 1 player model, 2 popup state, 3 the value read
            // as toast and 4 theme state; the code below reads them by these indices.
            remembered = new Object[]{new TrackerViewModel(settings), new PlayerViewModel(settings), new PopupState(), new MutableValue(null),
                    new ThemeState()};
            sc.updateRememberedValue(remembered);
        }
        Object[] models = (Object[]) remembered;
        TrackerViewModel trackerModel = (TrackerViewModel) models[0];
        PopupState popup = (PopupState) models[2];
        MutableValue toast = (MutableValue) models[3];
        TextStyles styles = (TextStyles) sc.consume(LocalTextStyles.instance);

        // A padded column in the palette's container colour with rounded corners frames the whole
        // panel, and the final endNode closes it.
        startNode(sc, ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0),
                Modifiers.background(Modifiers.padding(LayoutModifiers.base, 4.0F), ((ColorPalette) sc.consume(LocalColorPalette.instance)).containerColor,
                        RoundedShapes.rounded(8.0F)));
        // An absent title shows an empty line, whereas an absent artist line is left out.
        Texts.text(title != null ? title.toString() : "", ModifierFactory.modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, styles.titleStyle, sc,
                0, 0, 131070);
        sc.startReplaceGroup(-1402874563);
        if (artist != null) {
            Texts.text(artist.toString(), ModifierFactory.modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, styles.bodyStyle, sc, 0, 0, 131070);
        }
        sc.endReplaceGroup();
        // Position and duration are formatted separately, so an unknown one shows dashes on its
        // own, e.g. "1:05 / --:--".
        Texts.text(timeOf(position) + " / " + timeOf(duration), ModifierFactory.modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                styles.bodyStyle, sc, 0, 0, 131070);

        startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), LayoutModifiers.base);
        Buttons.textButton(StringResources.stringResource(R.string.player_previous, sc), () -> drive(controller, 0), ModifierFactory.modifier, sc);
        // The middle button pauses while playing and plays in any other state.
        boolean playing = playState == PlayState.PLAYING;
        Buttons.textButton(StringResources.stringResource(playing ? R.string.player_pause : R.string.player_play, sc),
                () -> drive(controller, playing ? 2 : 1), ModifierFactory.modifier, sc);
        Buttons.textButton(StringResources.stringResource(R.string.player_next, sc), () -> drive(controller, 3), ModifierFactory.modifier, sc);
        // Selection 1 opens the menu below, and 0 closes it.
        Buttons.textButton(StringResources.stringResource(R.string.player_more, sc), () -> {
            popup.setSelection(1);
            return Unit.INSTANCE;
        }, ModifierFactory.modifier, sc);
        sc.endNode(true);

        startNode(sc, RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48), LayoutModifiers.base);
        Buttons.textButton("\u221210 s", () -> drive(controller, 4), ModifierFactory.modifier, sc);
        Buttons.textButton("+10 s", () -> drive(controller, 5), ModifierFactory.modifier, sc);
        // The label formats the current playback mode, and a tap runs SwitchTask of kind 16 on the
        // player model with the toast value.
        Buttons.textButton(StringResources.stringResourceFormatted(R.string.player_playback_mode, new Object[]{tracker.playbackMode}, sc), () -> {
            new SwitchTask(models[1], activity, toast, 16).invoke();
            return Unit.INSTANCE;
        }, ModifierFactory.modifier, sc);
        sc.endNode(true);
        // The menu is open whenever the selection is anything but 0, and dismissing it sets the
        // selection back to 0.
        Dialogs.dropdownMenu(!Integer.valueOf(0).equals(popup.selection.getValue()), () -> {
            popup.setSelection(0);
            return Unit.INSTANCE;
        }, (c, f) -> {
            // The loop mode item runs PlaybackLoopAction of kind 3 with the popup, the tracker
            // model and the toast value.
            Buttons.textButton(StringResources.stringResourceFormatted(R.string.player_loop_mode, new Object[]{tracker.loopMode}, sc),
                    () -> new PlaybackLoopAction(popup, trackerModel, activity, toast, 3).invokeSuspend(), ModifierFactory.modifier, sc);
            return Unit.INSTANCE;
        }, sc);

        sc.startReplaceGroup(-1402869954);
        TrackerState state = null;
        if (engine != null) {
            // The channels' mutes are read with the pattern; a change of them shows at once.
            FlowStates.collectAsState(engine.getChannelMuteState(), sc).getValue();
            state = TrackerState.of(engine);
        }
        // When TrackerState.of gives null, neither the pattern nor the module info is drawn.
        if (state != null) {
            // The settings' zoom scales the pattern's base text size of 9 sp.
            TrackerStyle style = new TrackerStyle(Math.max(1, Math.round(9.0F * tracker.trackZoom / 100.0F)), tracker.emptyChar);
            // The pattern is shown on black, as a tracker shows it.
            TrackerContent.render(state, Modifiers.background(LayoutModifiers.base, ColorValues.fromArgb(0xFF000000), null),
                    new NowPlayingContent(0, state, style, tracker, engine), new NowPlayingContent(1, state, style, tracker, engine), style, tracker.colorNote, tracker.colorSample, tracker.colorEffect,
                    tracker.colorMidline, tracker.colorMidtext, sc, 0);
            // The module model is rebuilt whenever the engine instance changes, so the info
            // follows a newly loaded engine.
            boolean engineChanged = sc.changed(engine);
            Object moduleModel = sc.rememberedValue();
            if (engineChanged || moduleModel == Markers.empty) {
                moduleModel = new ModuleViewModel(engine);
                sc.updateRememberedValue(moduleModel);
            }
            // The module info is held to a height of 180 inside its own node.
            startNode(sc, null, LayoutModifiers.height(LayoutModifiers.base, 180.0F));
            ModuleInfoPanel.ShowModuleDetails((ModuleViewModel) moduleModel, (ThemeState) models[4], sc, 0);
            sc.endNode(true);
        }
        sc.endReplaceGroup();
        sc.endNode(true);
        // Closes the panel's replace group after its column has been closed.
        sc.endReplaceGroup();
    }

    /** The controller's player driven: 0 previous, 1 play, 2 pause, 3 next, 4 back and 5 forward by ten seconds. */
    private static Unit drive(PlaybackController controller, int action) {
        // Nothing happens while the controller holds no player; otherwise updatePlaybackState is
        // called after every action.
        Item player = (Item) controller.playerState.getValue();
        if (player != null) {
            switch (action) {
                case 0:
                    player.seekToPrevious();
                    break;
                case 1:
                    player.play();
                    break;
                case 2:
                    player.pause();
                    break;
                case 3:
                    player.seekToNext();
                    break;
                default:
                    // Action 4 seeks back by ten seconds, and 5 or any other unlisted number seeks
                    // forward. Going back is clamped at 0, e.g. from 4000 ms it lands on 0 instead
                    // of -6000, while going forward is not clamped here.
                    player.seekTo(Math.max(0L, player.getCurrentPosition() + (action == 4 ? -10000L : 10000L)));
                    break;
            }
            controller.updatePlaybackState(player);
        }
        return Unit.INSTANCE;
    }

    /** A time in minutes and seconds; unknown as dashes. */
    private static String timeOf(Long milliseconds) {
        if (milliseconds == null) {
            return "--:--";
        }
        // Integer division drops the milliseconds, and minutes are not wrapped into hours: 125432
        // ms gives "2:05" and 3725000 ms gives "62:05". Locale.ROOT keeps the digits independent
        // of the device locale.
        long seconds = milliseconds / 1000;
        return String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Emits a layout node and sets its measure policy, composition-local scope, key hash and
     * modifier; every call needs a matching endNode by the caller.
     */
    static void startNode(UiComposer sc, MeasurePolicy measurePolicy, Modifier modifier) {
        int keyHash = Long.hashCode(sc.compositeKeyHash);
        ScopeContext localScope = sc.currentCompositionLocalScope();
        Modifier combinedModifier = ModifierMerger.merge(sc, modifier);
        sc.startNode();
        // inserting is true when this node is new to the composition, so it must be created;
        // otherwise the existing node is reused.
        if (sc.inserting) {
            sc.createNode(NodeProperties.constructor);
        } else {
            sc.useNode();
        }
        // The setters run on both paths, so a changed policy or modifier also reaches a reused
        // node.
        NodeUpdater.set(sc, NodeProperties.measurePolicy, measurePolicy);
        NodeUpdater.set(sc, NodeProperties.localScope, localScope);
        NodeUpdater.setInt(sc, keyHash, NodeProperties.compositeKeyHash);
        NodeUpdater.reset(sc, NodeProperties.reset);
        NodeUpdater.set(sc, NodeProperties.modifier, combinedModifier);
    }

    /**
     * The title of the level shown: the title of the row it was opened from, else the name of its
     * source; the home level shows the app's name.
     */
    static String headerTitle(Context context, SearchViewModel model, BackStackEntry entry) {
        // A null entry is treated like the home level.
        if (entry == null || entry.sourceKey.equals("home")) {
            return context.getString(R.string.app_name);
        }
        BackStackEntry below = null;
        // The back stack is walked from the deque's head up to the shown entry, matched by id, and
        // below ends as the entry met just before it. For example, with ids 1, 2, 3 from the head
        // and entry 3 shown, below is 2; if the shown entry comes first, below stays null.
        for (Iterator it = ((ArrayDeque) model.getPlaylistQueue().entries).iterator(); it.hasNext(); ) {
            BackStackEntry next = (BackStackEntry) it.next();
            if (next.id == entry.id) {
                break;
            }
            below = next;
        }
        String title = below == null ? null : model.getTitleCache().get(below.id);
        // A missing or blank cached title falls back to the source's title, and a source without a
        // title falls back to its raw key.
        if (title != null && !StringUtil.isBlank(title)) {
            return title;
        }
        String sourceTitle = LocalMediaSource.titleOf(context, entry.sourceKey);
        return sourceTitle != null ? sourceTitle : entry.sourceKey;
    }

    /**
     * Null stays null rather than becoming the text "null".
     */
    private static String textOf(Object value) {
        return value == null ? null : value.toString();
    }
}
