// Stand-in for the crash reporting SDK's native feature switches, which its server sets: an
// option's enabled/disabled flags are kept here (0 until set).
package npth.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeFeatureConfig {
    public static final class Option {
        public int enabled;
        public int disabled;
    }

    private static final Map<String, Option> options = new ConcurrentHashMap<>();

    private NativeFeatureConfig() {
    }

    public static Option getOption(String name) {
        return options.computeIfAbsent(name, key -> new Option());
    }
}
