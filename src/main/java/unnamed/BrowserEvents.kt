/*
 * Collects the browser view model's event flow for as long as the launching scope lives, and turns
 * each event into a toast, a dialog or a folder picker. Playlist edits go through change, which
 * runs the database call in the view model's scope and emits its message or failure back into the
 * same event channel as an AlertEvent. That event comes back through this collector as a toast,
 * and the page is then reloaded.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import de.telnevio.smopplayer.MainActivity
import de.telnevio.smopplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Acts on the browser's one-off events while its screen is shown. */
class BrowserEvents(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.browserViewModel
        // collect suspends until the effect's scope is cancelled and handles one event at a time,
        // in order; the SelectEvent branch suspends on its IO load and holds back later events
        // until it returns.
        model.eventsFlow.collect { event ->
            when (event) {
                is AlertEvent -> Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                // An operation's outcome (SearchViewModel.submitLink), shown for the event's short time.
                is LinkEvent -> Toast.makeText(activity, event.link, Toast.LENGTH_SHORT).show()
                // The row's actions, for the user to pick one.
                is ContentValues -> AlertDialog.Builder(activity)
                    .setTitle(SourceItems.titleOf(event.entry))
                    .setItems(event.actions.map { it.label }.toTypedArray()) { _, which -> model.sortBy(event.entry, event.actions[which]) }
                    .setNegativeButton(R.string.browser_cancel, null)
                    .show()
                // The folder picker, registered by MainActivity as its first result launcher.
                is CloseEvent -> activity.resultRegistry.launch("activity_rq#0", null, activity)
                // Download to a folder: the second folder picker asks for it, then the module is downloaded there.
                is SaveEvent -> {
                    // Stored on the model before the picker opens, since the launch itself carries
                    // no item.
                    model.pendingSave = event.item
                    activity.resultRegistry.launch("activity_rq#1", null, activity)
                }
                // A folder is removed: its persisted access is given up, and the listing reloads.
                is ShareEvent -> {
                    // A failed release is swallowed, so the listing still reloads.
                    runCatching { activity.contentResolver.releasePersistableUriPermission(event.item.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) }
                    model.loadCurrent(true)
                }
                // Add a song to a playlist: one of the list, or a new one named in the field.
                is SelectEvent -> {
                    val song = event.item
                    // The playlists are read off the main thread, and the dialog lists them in the
                    // order returned, so a pick's index maps straight back into this list.
                    val playlists = withContext(Dispatchers.IO) { model.network.loadPlaylists() }
                    val field = EditText(activity).apply { setHint(R.string.playlist_new_name); setSingleLine() }
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.dialog_add_to_playlist_confirm)
                        .setItems(playlists.map { it.name }.toTypedArray()) { _, which ->
                            change(model, false, { it.fetchTriple(playlists[which].path, song.uriString, song.name) }) { added -> addedMessage(added, playlists[which].name) }
                        }
                        .setView(field)
                        .setPositiveButton(R.string.playlist_create) { _, _ ->
                            val name = field.text.toString()
                            // The new playlist is created first and its returned path is used to
                            // add the song. mapCatching turns a failed add, raised by getOrThrow,
                            // into a failed Result, and a failed create skips the add entirely.
                            change(model, false, { holder ->
                                holder.fetchName(name).mapCatching { path -> holder.fetchTriple(path as String, song.uriString, song.name).getOrThrow() }
                            }) { added -> addedMessage(added, name.trim()) }
                        }
                        .setNegativeButton(R.string.browser_cancel, null)
                        .show()
                }
                is InfoEvent -> {
                    // The field starts empty, with the current name only as a hint, so confirming
                    // without typing submits empty text.
                    val field = EditText(activity).apply { hint = event.item.name; setSingleLine() }
                    AlertDialog.Builder(activity)
                        .setTitle(event.item.name)
                        .setView(field)
                        .setPositiveButton(R.string.playlist_rename) { _, _ -> change(model, true, { it.fetchPair(event.item.path, field.text.toString()) }) }
                        .setNegativeButton(R.string.browser_cancel, null)
                        .show()
                }
                is CopyEvent -> change(model, true, { it.fetchValue(event.item.path) })
                // The option is the path of the playlist the song is removed from.
                is PromptEvent -> change(model, false, { it.fetchPairAlt(event.option, event.item.uriString) })
            }
        }
    }

    /**
     * Only a Boolean true counts as added; false, null or any other value gives the already-added
     * text.
     */
    private fun addedMessage(added: Any?, name: String): String =
        activity.getString(if (added == true) R.string.playlist_added else R.string.playlist_already_added, name)

    /**
     * Runs a playlist change on the playlist database, shows its failure or message, and reloads the
     * page; a rename or a delete first drops the playlist pages kept in the back stack.
     */
    private fun change(model: SearchViewModel, dropPages: Boolean, task: suspend (ContextHolder) -> Result<Any?>, message: (Any?) -> String? = { null }) {
        // Launched in the view model's scope, so the change keeps running after the dialog has
        // closed.
        model.viewModelScope.launch {
            val result = task(model.network)
            // fold maps a success through message and a failure to its exception's message. A null
            // from either emits nothing, which is why message defaults to returning null.
            result.fold(message) { it.message }?.let { model.eventsChannel.emit(AlertEvent(it)) }
            // The pages are dropped only after a successful change.
            if (dropPages && result.isSuccess) {
                SearchViewModel.normalizePlaylistNames(model)
            }
            // The reload runs whether the change succeeded or not.
            model.loadCurrent(true)
        }
    }
}
