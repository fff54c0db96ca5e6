// Stand-in for the APM SDK's memory widget plugin (heap dumps and shrinking are not done here).
package com.bytedance.memory;

import com.bytedance.memory.model.MemoryWidgetConfig;

public class MemoryWidget {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config, Object listener) {
        this.config = config;
    }
}
