package unnamed

/* Stand-in: Ktor HttpClient, renamed: executes a request into a call. */
interface RequestClient {
    suspend fun execute(builder: RequestBuilder): Any?
}
