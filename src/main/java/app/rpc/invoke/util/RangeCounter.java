package app.rpc.invoke.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A counter running from start up to max; the user resets current to start once max is reached.
 */
public class RangeCounter {
    public final int start;
    public final int max;
    public final AtomicInteger current;

    public RangeCounter(int start, int max) {
        this.start = start;
        this.max = max;
        this.current = new AtomicInteger(start);
    }
}
