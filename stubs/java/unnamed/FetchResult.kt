package unnamed

/* Stand-in: the boxed form of kotlin.Result (value is the unboxed result) under a renamed name. */
class FetchResult(val value: Result<String>)
