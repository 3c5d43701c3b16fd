package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Builds the row at the given position from items. Title, artist, album and currentId set the
 * row's three match flags.
 */
public final class ListItemContent implements Function4<Object, Object, Object, Object, Object> {

    public final List items;
    public final String title;
    public final String artist;
    public final String album;
    public final String currentId;
    public final Function1 onPlay;
    public final Function1 onSelect;
    public final Function2 onSwitch;

    public ListItemContent(List items, String title, String artist, String album, String currentId, Function1 onPlay, Function1 onSelect, Function2 onSwitch) {
        this.items = items;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.currentId = currentId;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
        this.onSwitch = onSwitch;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        int dirty;
        ItemScope scope = (ItemScope) scopeArg;
        Number index = (Number) indexArg;
        int position = index.intValue();
        Composer composer = (Composer) composerArg;
        Number flags = (Number) flagsArg;
        int changedFlags = flags.intValue();
        // Bits 1-2 (mask 6) are filled from composer.changed(scope) only when the caller left them
        // unset: 4 if it returns true, 2 if false.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bits 16-32 (mask 48) are filled from composer.changed(position) in the same way: 32 if it
        // returns true, 16 if false.
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // This test is false only when bits 128, 16 and 2 are set and bit 1 is clear, as with
        // dirty 146 or 178. In that case the row is skipped and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Throws IndexOutOfBoundsException when position is outside items.
            SourceEntry item = (SourceEntry) this.items.get(position);
            composer.startReplaceGroup(752243108);
            boolean matchesTitle = EntryMatching.matchesTitleAndArtist(item, title, this.artist);
            boolean matchesAlbum = EntryMatching.matchesAlbum(item, this.album);
            boolean equals = ModifierMerger.entryKey(item).equals(this.currentId);
            Function1 playCallback = this.onPlay;
            // The non-short-circuit | runs composer.changed on both the callback and the item. Each
            // action is rebuilt when either call returns true or when rememberedValue() yields ComposerConstants.EMPTY; otherwise
            // the stored one is reused.
            boolean playChanged = composer.changed(playCallback) | composer.changed(item);
            Object playAction = composer.rememberedValue();
            if (playChanged || playAction == ComposerConstants.EMPTY) {
                playAction = new EntryCallback(playCallback, item, 0);
                composer.updateRememberedValue(playAction);
            }
            Function0 play = (Function0) playAction;
            Function1 selectCallback = this.onSelect;
            boolean selectChanged = composer.changed(selectCallback) | composer.changed(item);
            Object selectAction = composer.rememberedValue();
            if (selectChanged || selectAction == ComposerConstants.EMPTY) {
                selectAction = new EntryCallback(selectCallback, item, 1);
                composer.updateRememberedValue(selectAction);
            }
            Function0 action = (Function0) selectAction;
            Function2 switchCallback = this.onSwitch;
            boolean switchChanged = composer.changed(switchCallback) | composer.changed(item);
            Object switchAction = composer.rememberedValue();
            if (switchChanged || switchAction == ComposerConstants.EMPTY) {
                switchAction = new EntryBiCallback(switchCallback, item, 0);
                composer.updateRememberedValue(switchAction);
            }
            ModifierMerger.entryRow(item, play, action, (Function1) switchAction, null, matchesTitle, equals, matchesAlbum, 0.0f, composer, 0, 528);
            composer.endNode(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
