/*
 * Keeps a static set of callee listeners, and its three static dispatch methods each walk the set.
 * Visit order follows HashSet iteration and is not fixed.
 */
package rtc.callee;

import com.bytedance.im.rtc.protocol.model.RtcCalleeUpdateMsg;

import rtc.chat.RtcChatManager;
import voip.model.VoipCallSession;

import java.util.HashSet;
import java.util.Set;

public class CalleeListeners {
    /**
     * Public and mutable, so callers add and remove listeners on it directly, and a listener equal
     * to one already present is not added twice.
     */
    public static Set<CalleeListener> listeners = new HashSet<>();

    public CalleeListeners() {}

    public static void dispatchSession(final VoipCallSession callSession) {
        if (listeners != null) {
            for (CalleeListener listener : listeners) {
            }
        }

    }

    /**
     * The current session is read from RtcChatManager once for each non-null listener.
     */
    public static void dispatchUpdate(RtcCalleeUpdateMsg msg) {
        if (listeners != null) {
            for (CalleeListener listener : listeners) {
                if (listener != null) {
                    VoipCallSession callSession = RtcChatManager.getInstance().rtcChatInfo;
                }
            }
        }

    }

    /**
     * msg must be non-null whenever the set holds a non-null listener, because calleeId is read
     * from it inside the loop.
     */
    public static void dispatchCallee(RtcCalleeUpdateMsg msg) {
        if (listeners != null) {
            for (CalleeListener listener : listeners) {
                if (listener != null) {
                    VoipCallSession callSession = RtcChatManager.getInstance().rtcChatInfo;
                    Long calleeId = msg.calleeId;
                }
            }
        }

    }
}
