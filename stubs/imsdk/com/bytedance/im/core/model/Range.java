// Stand-in for the IM SDK's Range: a span of message indexes of a conversation, both ends kept.
package com.bytedance.im.core.model;

public class Range {
    public long start;
    public long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "Range[" + start + ", " + end + "]";
    }
}
