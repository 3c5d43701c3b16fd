package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/* Stand-in: a renamed atomic count (tag in bits 27..30), as SwitchTask kind 0 reads it. */
public final class TaggedCount extends AtomicInteger {
}
