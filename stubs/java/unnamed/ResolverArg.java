package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in: a renamed argument that gives its value in a coroutine context. */
public interface ResolverArg {
    Object resolve(CoroutineContext context);
}
