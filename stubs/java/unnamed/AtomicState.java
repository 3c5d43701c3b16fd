package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/* Stand-in: an atomic int state of library code (atomicfu AtomicInt), renamed. */
public class AtomicState extends AtomicInteger {
    public AtomicState(int initial) {
        super(initial);
    }
}
