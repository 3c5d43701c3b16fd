package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stand-in: Ktor's client configuration (io.ktor.client.HttpClientConfig) merged under one renamed
 * name with Kotlin's object reference holder (kotlin.jvm.internal.Ref.ObjectRef, field value).
 */
public final class JobHolder {
    /** The held reference (Ref.ObjectRef). */
    public Object value;
    /** The block applied to the engine's configuration when the engine is created. */
    public Function1<? super OkHttpConfig, Unit> engineConfig = config -> Unit.INSTANCE;
    /** The Ktor client configuration the client is built with. */
    public final HttpClientConfig<OkHttpConfig> clientConfig = new HttpClientConfig<>();
}
