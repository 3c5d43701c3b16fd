package unnamed;

import java.util.List;

/**
 * Builds the row at the given position from items. Title, artist, album and currentId set the
 * row's three match flags.
 */
public final class ListItemContent implements gv0 {

    public final List items;
    public final String title;
    public final String artist;
    public final String album;
    public final String currentId;
    public final qu0 onPlay;
    public final qu0 onSelect;
    public final ev0 onSwitch;

    public ListItemContent(List items, String title, String artist, String album, String currentId, qu0 onPlay, qu0 onSelect, ev0 onSwitch) {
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
    public final Object n(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        int dirty;
        ItemScope scope = (ItemScope) scopeArg;
        Number index = (Number) indexArg;
        int position = index.intValue();
        u30 composer = (u30) composerArg;
        Number flags = (Number) flagsArg;
        int changedFlags = flags.intValue();
        // Bits 1-2 (mask 6) are filled from composer.f(scope) only when the caller left them
        // unset: 4 if it returns true, 2 if false.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bits 16-32 (mask 48) are filled from composer.d(position) in the same way: 32 if it
        // returns true, 16 if false.
        if ((changedFlags & 48) == 0) {
            dirty |= composer.d(position) ? 32 : 16;
        }
        // This test is false only when bits 128, 16 and 2 are set and bit 1 is clear, as with
        // dirty 146 or 178. In that case the row is skipped and composer.T() runs instead.
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            // Throws IndexOutOfBoundsException when position is outside items.
            SourceEntry item = (SourceEntry) this.items.get(position);
            composer.Y(752243108);
            boolean matchesTitle = EntryMatching.matchesTitleAndArtist(item, title, this.artist);
            boolean matchesAlbum = EntryMatching.matchesAlbum(item, this.album);
            boolean equals = ModifierMerger.entryKey(item).equals(this.currentId);
            qu0 playCallback = this.onPlay;
            // The non-short-circuit | runs composer.f on both the callback and the item. Each
            // action is rebuilt when either call returns true or when N() yields o30.a; otherwise
            // the stored one is reused.
            boolean playChanged = composer.f(playCallback) | composer.f(item);
            Object playAction = composer.N();
            yq3 empty = o30.a;
            if (playChanged || playAction == empty) {
                playAction = new EntryCallback(playCallback, item, 0);
                composer.i0(playAction);
            }
            ou0 play = (ou0) playAction;
            qu0 selectCallback = this.onSelect;
            boolean selectChanged = composer.f(selectCallback) | composer.f(item);
            Object selectAction = composer.N();
            if (selectChanged || selectAction == empty) {
                selectAction = new EntryCallback(selectCallback, item, 1);
                composer.i0(selectAction);
            }
            ou0 action = (ou0) selectAction;
            ev0 switchCallback = this.onSwitch;
            boolean switchChanged = composer.f(switchCallback) | composer.f(item);
            Object switchAction = composer.N();
            if (switchChanged || switchAction == empty) {
                switchAction = new EntryBiCallback(switchCallback, item, 0);
                composer.i0(switchAction);
            }
            ModifierMerger.entryRow(item, play, action, (qu0) switchAction, null, matchesTitle, equals, matchesAlbum, 0.0f, composer, 0, 528);
            composer.p(false);
        } else {
            composer.T();
        }
        return mk3.a;
    }
}
