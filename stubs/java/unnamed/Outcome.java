package unnamed;

/* Stand-in: the boxed kotlin.Result a coroutine task hands back through withContext, renamed; value holds the task's kotlin.Result. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
