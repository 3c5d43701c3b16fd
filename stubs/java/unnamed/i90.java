package unnamed;

import android.content.Context;

/* Stand-in: OkHttp's Android context holder interface under its obfuscated name. */
public interface i90 {
    Context b();
}
