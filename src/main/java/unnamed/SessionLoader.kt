/*
 * Loads sort state for the current playlist entry, always resetting shared view model state
 * afterwards, and animates a value to a target picked by a flag.
 */
package unnamed

class SessionLoader {
    suspend fun loadSession(searchModel: SearchViewModel, defaultMo: BackStackEntry, enabled: Boolean) {
        val lock: StateHolder<BackStackEntry?> = searchModel.sortState
        try {
            val mo: BackStackEntry? = searchModel.playlistQueue.current()
            // Falls back to defaultMo when the queue has no current entry.
            val result: BackStackEntry = mo ?: defaultMo
            searchModel.sortWorker.loadState(result, enabled)
        } finally {
            lock.setState(null)
            searchModel.playbackJob = null
            searchModel.pushCurrent()
        }
    }

    suspend fun animateState(state: Animatable, enabled: Boolean, spec: AnimationSpec) {
        val alpha: Float = run {
            // The target is 1 when enabled and 0.8 otherwise.
            var target = 0.8f
            if (enabled) { target = 1f }
            target
        }
        Animatable.animateTo(state, alpha, spec)
    }
}
