package unnamed

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/*
 * Stand-in: the Ktor client engine factory (io.ktor.client.engine.okhttp.OkHttp) under a renamed
 * name; hands on to Ktor's OkHttp engine. Kotlin for the companion object the callers use.
 */
class SchedulerHolder private constructor() {
    companion object {
        /** Builds a new engine, applying the engine configuration block. */
        fun create(engineConfig: OkHttpConfig.() -> Unit): HttpClientEngine = OkHttp.create(engineConfig)
    }
}
