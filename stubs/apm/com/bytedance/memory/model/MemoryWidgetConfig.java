// Stand-in for the memory widget's config: debug mode and the dump-and-shrink config.
package com.bytedance.memory.model;

public class MemoryWidgetConfig {
    public final boolean debug;
    public final Object dumpAndShrinkConfig;

    MemoryWidgetConfig(Builder builder) {
        debug = builder.debug;
        dumpAndShrinkConfig = builder.dumpAndShrinkConfig;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        boolean debug;
        Object dumpAndShrinkConfig;

        public Builder buildDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder dumpAndShrinkConfig(Object config) {
            this.dumpAndShrinkConfig = config;
            return this;
        }

        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig(this);
        }
    }
}
