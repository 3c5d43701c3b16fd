package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import de.telnevio.smopplayer.MainActivity
import de.telnevio.smopplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Acts on the browser's one-off events while its screen is shown. */
class BrowserEvents(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.browserViewModel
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
                    model.pendingSave = event.item
                    activity.resultRegistry.launch("activity_rq#1", null, activity)
                }
                // A folder is removed: its persisted access is given up, and the listing reloads.
                is ShareEvent -> {
                    runCatching { activity.contentResolver.releasePersistableUriPermission(event.item.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) }
                    model.loadCurrent(true)
                }
            }
        }
    }
}
