package app.platform.im.sdk.internal.request;

import android.os.SystemClock;

import app.im.core.handler.BaseRequest;
import app.im.core.network.RequestListener;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

/**
 * What an IM request's monitoring keeps: its command, start, error code, request and response, and
 * what the request that sent it handed on (its sequence id, handler, arguments and send options).
 */
public class ConversationMonitorInfo {
    public long startTime = SystemClock.uptimeMillis();
    public int cmd;
    public int errorCode;
    public Request request;
    public Response response;
    public long sequenceId;
    public BaseRequest<?> handler;
    public Object[] args;
    public boolean localOnly;
    public int timeout;
    public int retryTimes;
    public RequestListener listener;

    public ConversationMonitorInfo() {
    }

    public ConversationMonitorInfo(long sequenceId, BaseRequest<?> handler) {
        this.sequenceId = sequenceId;
        this.handler = handler;
        this.cmd = handler.cmd;
    }

    /** An info that carries only an error code, for a failure found on the device. */
    public static ConversationMonitorInfo withCode(int code) {
        ConversationMonitorInfo info = new ConversationMonitorInfo();
        info.errorCode = code;
        return info;
    }

    public int getCmd() {
        return cmd;
    }

    /** The request got an answer whose status is 0 (the server's success). */
    public boolean isOk() {
        return errorCode == 0 && response != null && response.status_code != null && response.status_code == 0;
    }

    public boolean isResponseOk() {
        return isOk();
    }
}
