package unnamed;

import java.util.concurrent.CompletableFuture;

/* Stand-in: a settable future of a network result, renamed; handed to CompletableFuture. */
public class PendingResult extends CompletableFuture<Object> {
}
