package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/* Stand-in: a renamed atomic counter. */
public final class Counter extends AtomicInteger {
}
