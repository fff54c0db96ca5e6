/*
 * Binds the heartbeat command and registers its request adapter when the class loads.
 * handleResponse has an empty body, and isSuccess returns true without reading its argument, even
 * when that argument is null.
 */
package voip.handler;

import com.bytedance.im.core.proto.ChannelHeartBeatRequestBody;
import com.bytedance.im.core.proto.IMCMD;

import app.im.core.handler.PostLoadTask;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

public class HeartbeatChannelHandler extends PostLoadTask<Object> {

    static {
        ChannelHeartBeatRequestBody.registerAdapter();
    }

    public HeartbeatChannelHandler() {
        super(IMCMD.HEARTBEAT_CHANNEL.getValue());
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public void handleResponse(ConversationMonitorInfo monitorInfo, Runnable onSuccess) {
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo monitorInfo) {
        return true;
    }
}
