package app.platform.im.sdk.internal.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * String helpers of the IM layer.
 */
public class ImStringUtils {
    /** The commands whose packets are not logged. */
    public static final Set<Integer> skippedCommands = ConcurrentHashMap.newKeySet();

    public static boolean shouldSkip(Integer cmd) {
        return cmd != null && skippedCommands.contains(cmd);
    }

    /** The number, or 0 when the text is none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
