/*
 * Pushes a source's results into a SearchViewModel: syncItem hands over a newly created session,
 * and syncEntries emits that session's actions as an event.
 */
package unnamed

class ItemSyncer {
    suspend fun syncItem(source: MediaSource, query: SourceEntry, spec: BackStackEntry, owner: SearchViewModel) {
        val value = owner.queryState.value as String
        val session: SourceResult = source.createSession(query)
        // Only SourceResultImpl sessions get their title cached, keyed by the back stack entry id.
        if (session is SourceResultImpl) {
            owner.titleCache[spec.id] = SourceItems.titleOf(query)
        }
        owner.handleIntent(session)
        owner.pushCurrent()
    }

    suspend fun syncEntries(source: MediaSource, query: SourceEntry, spec: BackStackEntry, owner: SearchViewModel) {
        val c: MediaLocation = spec.location
        owner.queryState.value as String
        val entries = source.getSessionState(query, c) as List<SourceAction>
        // An empty action list emits no event.
        if (entries.isEmpty()) return
        owner.eventsChannel.emit(ContentValues(query, entries))
    }
}
