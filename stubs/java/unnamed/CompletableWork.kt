package unnamed

import kotlinx.coroutines.CompletableJob

/* Stand-in: kotlinx.coroutines CompletableJob under a renamed name. */
typealias CompletableWork = CompletableJob
