package unnamed

/* Stand-in: Ktor HttpClient, renamed: executes a request builder into a call, or a prepared request
   (the form ContextHolder's request kind hands it). */
interface RequestClient {
    suspend fun execute(builder: RequestBuilder): Any?

    fun execute(request: Any?): Any?
}
