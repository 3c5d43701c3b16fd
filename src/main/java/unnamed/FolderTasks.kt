/*
 * Declares the folder screen's view model and the coroutine bodies that call into it: each block
 * holds its target and makes one suspend call when launched in a scope. The model owns its
 * StorageAccess, and failures from its calls propagate to the launching scope.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The folder screen's view model and values as SwitchTask kinds 11 to 13 use them (a screen no job
 * of this version reaches; nothing makes one): its storage, the loading flag, and the folder work its
 * launched tasks run.
 */
abstract class FolderViewModel(@JvmField val storage: StorageAccess) : BaseViewModel() {
    abstract fun setLoading(loading: Boolean)

    abstract suspend fun requestFolder(request: FolderRequest)

    abstract suspend fun reload()

    abstract suspend fun openNamed(name: String)
}

class StorageAccess(@JvmField val source: Any)

class DocumentStorage(@JvmField val context: Context)

interface FolderRequest

class FolderEntry(@JvmField val uri: Uri)

class NamedEntry(@JvmField val name: String)

/** Kind 7 asks the folder view model for a folder; kind 20 runs an animation with its spec. */
class SuspendBlock(private val first: Any, private val second: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 7 is tested, and every other kind takes the second branch, so first and second
        // must have the types cast there or the cast throws ClassCastException.
        if (kind == 7) (first as FolderViewModel).requestFolder(second as FolderRequest) else (first as vd0).animate(second as em1)
    }
}

/** Reloads the folders (kind 2). */
class FolderSuspendBlock(private val model: FolderViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns reload's result, and the kind does not change the call.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.reload()
}

class NamedFolderBlock(private val model: FolderViewModel, private val name: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the stored name straight to openNamed.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.openNamed(name)
}
