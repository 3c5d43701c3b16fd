package unnamed

class ItemSyncer {
    suspend fun syncItem(source: q31, query: xo, spec: mo, owner: SearchViewModel) {
        // The cast throws if queryState does not hold a String.
        val value = owner.queryState.getValue() as String
        val session: lo = source.createSession(query)
        // The title is cached only for SourceResultImpl sessions.
        if (session is SourceResultImpl) {
            owner.titleCache[spec.a] = g8.R(query)
        }
        owner.handleIntent(session)
        owner.pushCurrent()
    }

    suspend fun syncEntries(source: q31, query: xo, spec: mo, owner: SearchViewModel) {
        val c: fj1 = spec.c
        owner.queryState.getValue() as String
        val entries = source.getSessionState(query, c)
        // No event is sent when there are no entries.
        if (entries.isEmpty()) return
        owner.eventsChannel.m(ContentValues(query, entries))
    }
}
