package app.platform.im.sdk.internal.common;

import android.text.TextUtils;

import app.im.core.listener.IMClient;

import java.util.Collection;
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

    /** The items joined with the separator; none gives an empty text. */
    public static String join(Collection<?> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    /** Whether a comma-joined list of uids holds the signed-in user's. */
    public static boolean containsSelfId(String ids) {
        if (TextUtils.isEmpty(ids) || IMClient.getInstance().bridge == null) {
            return false;
        }
        String self = String.valueOf(IMClient.getInstance().bridge.getUid());
        for (String id : ids.split(",")) {
            if (self.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }
}
