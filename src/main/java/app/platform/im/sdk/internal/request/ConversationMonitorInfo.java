package app.platform.im.sdk.internal.request;

import android.os.SystemClock;

/**
 * What an IM request's monitoring keeps: its command, start, error code, request and response.
 */
public class ConversationMonitorInfo {
    public long startTime = SystemClock.uptimeMillis();
    public int cmd;
    public int errorCode;
    public Object request;
    public Object response;

    public int getCmd() {
        return cmd;
    }
}
